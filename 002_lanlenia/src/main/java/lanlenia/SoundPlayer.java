package lanlenia;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.advanced.AdvancedPlayer;

/**
 * Plays one MP3 on its own thread. Any decoder error during playback is dropped silently.
 */
public class SoundPlayer extends Thread {

	private String filename = Globals.SOUNDPath + "pelimusiikkia.mp3";
	private InputStream in;
	public boolean loop = false;
	private AdvancedPlayer ap;

	public void run() {
		try {
			ap.play();
		} catch (JavaLayerException jle) {

		}

	}

	/**
	 * The no-argument form plays the game music and sets loop, while the named form leaves loop
	 * false. A missing file is only printed, and construction continues.
	 */
	public SoundPlayer() {
		

		try {
			in = new FileInputStream(filename);
		} catch (FileNotFoundException ieo) {
			System.out.println("error loading " + filename
					+ " : no such file");
		}

		try {
			ap = new AdvancedPlayer(in);
		} catch (JavaLayerException jle) {
			System.out.println("error creating player..");
		}
		
		loop = true;
	}

	/**
	 * fn is taken relative to the sound path.
	 */
	public SoundPlayer(String fn) {


		this.filename = fn;
		try {
			in = new FileInputStream(Globals.SOUNDPath + filename);
		} catch (FileNotFoundException ieo) {
			System.out.println("error loading " + filename
					+ " : no such file");
		}

		try {
			ap = new AdvancedPlayer(in);
		} catch (JavaLayerException jle) {
			System.out.println("error creating player..");
		}
		
	}

}
