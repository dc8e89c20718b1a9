/*
 * Drives the game only through Play's script lines, so each test touches and waits as a script
 * would. run() returns what its lines printed, and field() reads private state. swing() and
 * pitch() poll that state one tick at a time to time their touches. They convert between screen y,
 * counted from the top, and the game's zone y, counted from the bottom, as 320 minus y.
 */
package net.privovik.bvpbaseball2011lite;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.sprite.Sprite;

/** Drives the game from its start, as the README's start does, for the job tests. */
abstract class GameTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final Play play = new Play(new PrintStream(printed, true));
	BVPBaseball2011Lite game;

	/** Runs script lines and returns what they printed. */
	String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			play.run(line);
		}
		// Re-read after every call because a restart line replaces the activity; a kept reference
		// would point at the destroyed one.
		game = play.activity();
		return printed.toString();
	}

	/** A tap at x,y of the screen (y from the top), then one game tick to take it. */
	String tap(int x, int y) {
		// 50 ms lets about three of the engine's 16 ms ticks run before the next line.
		return run("tap " + x + " " + y, "wait 50");
	}

	void start() {
		game = play.start();
	}

	void startAtMenu() {
		start();
		tap(240, 160);
		tap(60, 20);
	}

	String show() {
		return play.show();
	}

	/** A private field of the game, read as a person reads the screen it draws. */
	Object field(String name) {
		try {
			// getDeclaredField sees only fields declared in BVPBaseball2011Lite itself; a wrong
			// name fails the test with an AssertionError.
			Field f = BVPBaseball2011Lite.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the game run until the condition holds, a frame at a time, for at most a minute. */
	void waitUntil(BooleanSupplier condition) {
		// 1800 waits of 34 ms come to 61.2 s of looper time; running out never fails by itself, so
		// callers assert afterwards where it matters.
		for (int i = 0; i < 1800 && !condition.getAsBoolean(); i++) {
			run("wait 34");
		}
	}

	/**
	 * One swing as a batter makes it: finger down on the strike zone's centre when the pitcher
	 * waits, then, as the ball nears its target mark, up on that mark.
	 */
	void swing() {
		swing(true);
	}

	/** A swing on time, lifted on the ball's mark or, when not aimed, far from it. */
	void swing(boolean aimed) {
		waitUntil(() -> game.hitter.state == 1 && game.pitcher.state == 2);
		int zoneX = (Integer) field("szoneCx");
		// Screen y from the top: szoneCy 200 is touched at 120.
		int zoneY = 320 - (Integer) field("szoneCy");
		run("down " + zoneX + " " + zoneY);
		pitcherInfo p = game.pitcher;
		// Lifts once the mark shows and the ball has reached three quarters of its flight less 40
		// frames: with ballFrameMax 200, that is frame 110 or later. A null mark ends both the
		// wait and the swing.
		waitUntil(() -> p.spr_balltarget == null || p.spr_balltarget.isVisible() && p.ballFrame > 0 && p.ballFrame >= p.ballFrameMax * 0.75f - 40);
		if (p.spr_balltarget == null) {
			return;
		}
		// An unaimed lift lands 60 pixels left of and below the zone centre.
		int x = aimed ? (int) (p.spr_balltarget.getX() + p.spr_balltarget.getWidth() / 2) : zoneX - 60;
		int y = aimed ? (int) (p.spr_balltarget.getY() + p.spr_balltarget.getHeight() / 2) : zoneY + 60;
		run("move " + x + " " + y, "up " + x + " " + y);
		waitUntil(() -> game.hitter.state == 1 && !(Boolean) field("fieldModeOn"));
	}

	/**
	 * One pitch as a pitcher throws it: the pitch type's box, finger down on the zone's centre
	 * and up on the aim (x, y counted up from the bottom, as the game counts), then a touch when
	 * the accuracy circle is smallest. Returns the point the ball was judged at, as its target
	 * mark last showed it.
	 */
	float[] pitch(int slot, float aimX, float aimY) {
		waitUntil(() -> game.pitcher.state == 1 && (Integer) field("gameTimer") > 3 && !(Boolean) field("fieldModeOn"));
		tap(slot % 2 == 0 ? 200 : 280, slot < 2 ? 110 : 190);
		int zoneX = (Integer) field("szoneCx");
		int zoneY = 320 - (Integer) field("szoneCy");
		// Because zoneX equals szoneCx, x is round(aimX), and y becomes 320 - round(aimY): an aim
		// of 150 up from the bottom is touched at 170.
		int x = zoneX + Math.round(aimX) - (Integer) field("szoneCx");
		int y = zoneY - Math.round(aimY) + (Integer) field("szoneCy");
		run("down " + zoneX + " " + zoneY, "wait 34", "move " + x + " " + y, "up " + x + " " + y);
		waitUntil(() -> game.pitcher.state == 4 && game.pitcher.accuracy <= 0.081f);
		run("tap " + x + " " + y);
		float[] judged = new float[2];
		// Keeps the mark's centre from the last tick it was visible, converted back to counting
		// up; if no mark ever shows, the result stays 0,0.
		waitUntil(() -> {
			Sprite mark = game.pitcher.spr_balltarget;
			if (mark == null) {
				return true;
			}
			if (mark.isVisible()) {
				judged[0] = mark.getX() + mark.getWidth() / 2;
				judged[1] = 320 - mark.getY() - mark.getHeight() / 2;
			}
			return game.pitcher.state == 1 && game.pitcher.ballstate == -1;
		});
		return judged;
	}
}
