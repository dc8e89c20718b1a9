package net.privovik.bvpbaseball2011lite;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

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
		game = play.activity();
		return printed.toString();
	}

	/** A tap at x,y of the screen (y from the top), then one game tick to take it. */
	String tap(int x, int y) {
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
			Field f = BVPBaseball2011Lite.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the game run until the condition holds, a frame at a time, for at most a minute. */
	void waitUntil(BooleanSupplier condition) {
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
		int zoneY = 320 - (Integer) field("szoneCy");
		run("down " + zoneX + " " + zoneY);
		pitcherInfo p = game.pitcher;
		waitUntil(() -> p.spr_balltarget.isVisible() && p.ballFrame > 0 && p.ballFrame >= p.ballFrameMax * 0.75f - 40);
		int x = aimed ? (int) (p.spr_balltarget.getX() + p.spr_balltarget.getWidth() / 2) : zoneX - 60;
		int y = aimed ? (int) (p.spr_balltarget.getY() + p.spr_balltarget.getHeight() / 2) : zoneY + 60;
		run("move " + x + " " + y, "up " + x + " " + y);
		waitUntil(() -> game.hitter.state == 1 && !(Boolean) field("fieldModeOn"));
	}
}
