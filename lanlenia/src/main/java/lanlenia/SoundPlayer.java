package lanlenia;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.advanced.AdvancedPlayer;

/**
 * Plays one MP3 on its own thread. Any decoder error during playback is dropped silently, and a
 * player that could not be made plays nothing.
 */
public class SoundPlayer extends Thread {

	private String filename = Globals.SOUNDPath + "pelimusiikkia.mp3";
	private InputStream in;
	public boolean loop = false;
	private AdvancedPlayer ap;

	public void run() {
		try {
			if (ap != null) ap.play();
		} catch (JavaLayerException jle) {

		}

	}

	/**
	 * The no-argument form plays the game music and sets loop, while the named form leaves loop
	 * false. A missing file is only printed, and construction continues with no player.
	 */
	public SoundPlayer() {
		

		try {
			in = new FileInputStream(filename);
		} catch (FileNotFoundException ieo) {
			System.out.println("error loading " + filename
					+ " : no such file");
		}

		if (in != null) try {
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

		if (in != null) try {
			ap = new AdvancedPlayer(in);
		} catch (JavaLayerException jle) {
			System.out.println("error creating player..");
		}
		
	}

}
