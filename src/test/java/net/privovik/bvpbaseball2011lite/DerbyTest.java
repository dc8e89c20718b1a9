/*
 * Plays the home run derby from the menu's derby picker: derby() taps the picker open at 400,25,
 * then a slugger's box. Swings repeat until the game flags the derby over. The tests check the
 * result texts, the best count kept per slot in the config, and whether that count survives a
 * restart.
 */
package net.privovik.bvpbaseball2011lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DerbyTest extends GameTest {
	/**
	 * The x of the two slugger boxes at y 140; derby(-1) taps off both and leaves the picker
	 * showing its best counts.
	 */
	private static final int LEFT_SLUGGER = 170, RIGHT_SLUGGER = 310;

	@Before
	public void sameRollsEachRun() {
		MathUtils.RANDOM.setSeed(1);
	}

	private void derby(int slugger) {
		tap(400, 25);
		tap(slugger, 140);
	}

	private boolean over() {
		return (Boolean) field("endOfHomerunderby");
	}

	@Test
	public void derbyEndsWithItsResultReturnsToTheMenuAndShowsTheNewBestAfterARestart() {
		startAtMenu();
		derby(LEFT_SLUGGER);
		for (int i = 0; i < 100 && !over(); i++) {
			swing();
		}
		int homeruns = game.innings.homerunCount;
		assertTrue(homeruns > 0);
		assertTrue(show().contains("text \"" + homeruns + " homeruns!\""));

		tap(240, 160);
		assertTrue(show().startsWith("layer 0: grp/titlemenu.png"));
		run("restart");
		tap(240, 160);
		tap(60, 20);
		// The left slugger at the default difficulty records in slot 0; after the restart, the
		// value comes from the saved config.
		assertEquals(homeruns, game.config.bestHomeruns[0]);
		derby(-1);
		assertTrue(show().contains("text \"" + homeruns + "\""));
	}

	@Test
	public void eachSwingIsAHomeRunOrAStrikeAndTheTenthStrikeEndsIt() {
		startAtMenu();
		// Sets difficulty 2; the right slugger's run at this difficulty records in slot 3.
		tap(180, 290);
		derby(RIGHT_SLUGGER);
		// The first touch after the menu loses its finger-up: the power box, the derby's bat type, takes it.
		tap(278, 83);
		// A swing far from the ball is a strike.
		swing(false);
		assertEquals(1, game.innings.strikeCount);
		assertEquals(0, game.innings.homerunCount);

		while (game.innings.strikeCount < 10) {
			assertFalse(over());
			int homeruns = game.innings.homerunCount, strikes = game.innings.strikeCount;
			swing();
			assertEquals(1, game.innings.homerunCount - homeruns + game.innings.strikeCount - strikes);
		}
		waitUntil(this::over);
		assertEquals(10, game.innings.strikeCount);
		// The banner shows the best from before this run, 0, although slot 3 now holds the new
		// count.
		assertTrue(show().contains("text \"Homerun: " + game.innings.homerunCount + "   Best: 0\""));
		assertEquals(game.innings.homerunCount, game.config.bestHomeruns[3]);
	}

	@Test
	public void bestIsSavedOnlyWhenBeatenAndOutLampsStartOff() {
		start();
		tap(240, 160);
		game.config.bestHomeruns[0] = 99;
		game.config.save(game.cfgFile);
		// Set before the derby opens, so the lamp checks below show whether a leftover out count
		// lights them.
		game.innings.outCount = 3;
		tap(60, 20);
		derby(LEFT_SLUGGER);
		assertFalse(show().contains("grp/redlight.png at 459,5"));
		assertFalse(show().contains("grp/redlight.png at 469,5"));
		for (int i = 0; i < 100 && !over(); i++) {
			swing();
		}
		assertTrue(game.innings.homerunCount < 99);
		run("restart");
		assertEquals(99, game.config.bestHomeruns[0]);
	}
}
