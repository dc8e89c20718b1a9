/*
 * Runs a text script against the real activity under Robolectric. start() builds the activity.
 * run() turns each line into touch events, looper time, a screen dump or a restart, then prints
 * every activity the game started. show() lists the visible sprites and texts layer by layer.
 * play() reads the script from a file; GameTest and StartTest call the same methods directly with
 * their own output stream.
 */
package net.privovik.bvpbaseball2011lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does the host's part for the activity, as Android would, and plays a script on it.
 * Run it with {@code mvn test -Dtest=Play -Dplay=FILE}; the README lists the script's lines.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private final PrintStream out;
	private ActivityController<BVPBaseball2011Lite> controller;

	public Play() {
		this(System.out);
	}

	Play(PrintStream out) {
		this.out = out;
	}

	@Test
	public void play() throws Exception {
		start();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play")))) {
			out.println("> " + line);
			run(line);
		}
	}

	BVPBaseball2011Lite start() {
		// setup() takes the activity through create, start and resume until it is visible.
		controller = Robolectric.buildActivity(BVPBaseball2011Lite.class).setup();
		return activity();
	}

	BVPBaseball2011Lite activity() {
		return controller.get();
	}

	/** Runs one line of a script, then prints any activity the game started. */
	void run(String line) {
		// Splitting the trimmed line on runs of whitespace gives a single empty word for a blank
		// line, which the empty case ignores.
		String[] word = line.trim().split("\\s+");
		switch (word[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, word);
			touch(MotionEvent.ACTION_UP, word);
			break;
		case "down":
			touch(MotionEvent.ACTION_DOWN, word);
			break;
		case "move":
			touch(MotionEvent.ACTION_MOVE, word);
			break;
		case "up":
			touch(MotionEvent.ACTION_UP, word);
			break;
		case "wait":
			// Advances the main looper's clock and runs whatever falls due, including the engine's
			// ticks.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(word[1])));
			break;
		case "show":
			out.print(show());
			break;
		case "restart":
			// The old activity is paused, stopped and destroyed before a new one is built;
			// whatever it saved to files is what the new one loads.
			controller.pause().stop().destroy();
			start();
			break;
		case "":
			break;
		default:
			out.println("unknown line, skipped: " + line);
		}
		Intent started;
		// Each call takes one intent off the list, so every started activity is printed exactly
		// once.
		while ((started = shadowOf(activity()).getNextStartedActivity()) != null) {
			out.println("started " + started.getAction() + " " + started.getData());
		}
	}

	/**
	 * A touch at X,Y of the 480x320 screen, y from the top, sent through the activity as Android
	 * does, so the window's views decide what the render view gets.
	 */
	private void touch(int action, String[] word) {
		View view = activity().findViewById(R.id.xmllayoutexample_rendersurfaceview);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Scales from 480x320 to the view's pixels and adds the view's place in the window: in a
		// 960x640 view at 0,50, tap 240 160 becomes 480,370.
		float x = at[0] + Float.parseFloat(word[1]) * view.getWidth() / 480f;
		float y = at[1] + Float.parseFloat(word[2]) * view.getHeight() / 320f;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity().dispatchTouchEvent(event);
		event.recycle();
	}

	/** What the screen shows: each layer's visible sprites (image file, position) and texts. */
	String show() {
		StringBuilder sb = new StringBuilder();
		Scene scene = activity().getEngine().getScene();
		for (int i = 0; i < scene.getLayerCount(); i++) {
			for (Entity entity : scene.getLayer(i).getEntities()) {
				if (!entity.isVisible()) {
					continue;
				}
				String what = entity instanceof Sprite ? ((Sprite) entity).getTextureRegion().getAssetPath()
						: "text \"" + ((Text) entity).getText() + "\"";
				sb.append(String.format("layer %d: %s at %.0f,%.0f%n", i, what, entity.getX(), entity.getY()));
			}
		}
		return sb.toString();
	}
}
