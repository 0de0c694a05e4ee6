package lanlenia;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays short WAV effects, each on a thread of its own so the game does not wait for them.
 */
public class MySoundPlayer
{
	public MySoundPlayer()
	{
	}

	public File makeSoundFile(String path)
	{
		File f = new File(path);
		if (!f.exists())
		{
			System.out.println("error loading " + path + " : no such file");
		}
		return f;
	}

	/**
	 * Where no line can be opened, as on a machine without a sound device, the error is printed
	 * and nothing is played.
	 */
	public void playSound(final File soundFile)
	{
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					AudioInputStream in = AudioSystem.getAudioInputStream(soundFile);
					SourceDataLine line = AudioSystem.getSourceDataLine(in.getFormat());
					line.open(in.getFormat());
					line.start();
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf, 0, buf.length)) != -1)
					{
						line.write(buf, 0, n);
					}
					line.drain();
					line.close();
					in.close();
				}
				catch (Exception e)
				{
					System.out.println("error playing " + soundFile + " : " + e.getMessage());
				}
			}
		};
		// A daemon thread does not keep the program running after the main loop ends.
		t.setDaemon(true);
		t.start();
	}
}
