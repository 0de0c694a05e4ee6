package leveleditor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.advanced.AdvancedPlayer;

/**
 *
 * class for playing music, also called as thread for not to disturb whole game
 */

public class SoundPlayer extends Thread
{
	  private String filename= Globals.SOUNDPath+"pelimusiikkia.mp3";
	  private InputStream in;
	  public boolean loop=false;
	  private AdvancedPlayer ap;
	  /**
	   * Plays the stream once on this thread, so start() does not block the caller. Decoder errors
	   * end playback silently, and a player that could not be made plays nothing.
	   */
	  public void run(){
	    try {
	    if(ap != null) ap.play();
	    }
	    catch(JavaLayerException jle) {
	   }
	  }
	   public SoundPlayer() {
		    try {
		      in = new FileInputStream(filename);
		    }
		    catch(FileNotFoundException ieo) {
		    	System.out.println("error loading "+filename+" : no such file");
		    }
		    if(in != null) try {
		      ap = new AdvancedPlayer(in);
		    }
		    catch(JavaLayerException jle) {
		    	System.out.println("error creating player..");
		    }
		    // Only this constructor sets loop. The class itself never reads it.
		    loop=true;
	   }
	   
		  public SoundPlayer(String fn)
		  {
		    this.filename = fn;
		    try
		    {
		      in = new FileInputStream(Globals.SOUNDPath+this.filename);
		    }
		    catch(FileNotFoundException ieo)
		    {
		    	System.out.println("error loading "+filename+" : no such file");
		    }
		    if(in != null) try {
		    	 ap = new AdvancedPlayer(in);
		    }
		    catch(JavaLayerException jle) {
		    	System.out.println("error creating player..");
		    }
		  }
}
