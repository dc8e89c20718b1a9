package net.privovik.bvpbaseball2011lite;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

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
}
