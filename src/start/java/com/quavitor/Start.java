package com.quavitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs SplashActivity in Robolectric and reads commands from standard input, one a line
 * (wait S, tap X Y, drag X1 Y1 X2 Y2, back, yes, cancel), printing after each what the screen shows
 * and what is heard on standard output; the game's own prints go to standard error. Like a device, it
 * keeps the app's saved settings between runs, in SAVED.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** The "Info" preferences file kept between runs; without it the game starts as freshly installed. */
	static final File SAVED = new File("target/Info.xml");

	public static void main(String[] args) {
		// Everything printed through System.out, the game's output included, goes to standard
		// error. The screen writes to the real standard output instead.
		System.setOut(System.err);
		// Runs through JUnit so that the Robolectric runner sets up the Android environment that
		// play needs.
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		PrintStream screen = new PrintStream(new FileOutputStream(FileDescriptor.out), true);
		// The app's data directory starts empty on each run, so saved settings are copied in
		// before Device launches the game.
		File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/Info.xml");
		if (SAVED.exists()) {
			prefs.getParentFile().mkdirs();
			Files.copy(SAVED.toPath(), prefs.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Device device = new Device();
		screen.print(device.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Ends at the end of input, or once the game has killed its process. After a kill no
		// further line is read.
		for (String line; !device.killed() && (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			screen.println("> " + line.trim());
			if (!device.command(line))
				screen.println("unknown command: " + line.trim());
			screen.print(device.screen());
		}
		// The game saves with commit, so the file is already written.
		if (prefs.exists())
			Files.copy(prefs.toPath(), SAVED.toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
