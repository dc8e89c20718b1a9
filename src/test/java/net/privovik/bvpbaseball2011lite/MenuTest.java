/*
 * Checks the title menu and the info page by tapping their boxes and reading back what Play
 * printed and showed. A store box prints one started-activity line. A touch outside every box
 * prints nothing and leaves the screen as it was. The sound and difficulty choices are checked
 * again after a restart, which loads them from the saved config.
 */
package net.privovik.bvpbaseball2011lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTest {
	/**
	 * Play prints this for each VIEW intent the game starts; each test appends the package's tail
	 * and a newline.
	 */
	private static final String STORE = "started android.intent.action.VIEW market://details?id=net.privovik.";

	@Test
	public void infoPageOpensStorePagesAndItsTopLeftBoxTheMenu() {
		start();
		tap(240, 160);
		String before = show();
		// Empty output means no activity was started.
		assertEquals("", tap(300, 300));
		assertEquals(before, show());

		assertEquals(STORE + "bvpbaseball2011\n", tap(250, 100));
		assertEquals(STORE + "dinnerrush2011lite\n", tap(40, 120));
		assertEquals(STORE + "dockingdonuts\n", tap(40, 210));
		// The store taps leave the info page up.
		assertTrue(show().contains("grp/fullinfo.png"));

		tap(60, 20);
		assertTrue(show().startsWith("layer 0: grp/titlemenu.png at 0,0\n"));
	}

	@Test
	public void menuStoreBoxesAndATouchOutsideEveryBox() {
		startAtMenu();
		String before = show();
		assertEquals("", tap(250, 200));
		assertEquals(before, show());

		assertEquals(STORE + "bvpbaseball2011\n", tap(390, 150));
		assertEquals(STORE + "baskinice131lite\n", tap(350, 290));
		assertEquals(STORE + "sushitycoonlite\n", tap(440, 290));
	}

	@Test
	public void soundChoiceIsSavedAtOnceAndComesBackAfterARestart() {
		startAtMenu();
		assertTrue(show().contains("grp/sound_on.png"));
		tap(390, 197);
		assertTrue(show().contains("grp/sound_off.png"));
		assertFalse(show().contains("grp/sound_on.png"));

		run("restart");
		// Read before the menu opens, so the value comes from what the tap saved before the
		// restart.
		assertFalse(game.config.soundOn);
		tap(240, 160);
		tap(60, 20);
		assertTrue(show().contains("grp/sound_off.png"));
		tap(390, 197);
		assertTrue(show().contains("grp/sound_on.png"));
		run("restart");
		assertTrue(game.config.soundOn);
	}

	@Test
	public void difficultyCheckMarkMovesAndComesBackAfterARestart() {
		startAtMenu();
		// The check sits at x 51 for difficulty 1 (box at 60,290) and at x 165 for difficulty 2
		// (box at 180,290).
		assertTrue(show().contains("grp/level_check.png at 51,182"));
		tap(180, 290);
		assertTrue(show().contains("grp/level_check.png at 165,182"));

		run("restart");
		tap(240, 160);
		tap(60, 20);
		assertEquals(2, game.config.difficulty);
		assertTrue(show().contains("grp/level_check.png at 165,182"));
		tap(60, 290);
		assertTrue(show().contains("grp/level_check.png at 51,182"));
		run("restart");
		assertEquals(1, game.config.difficulty);
	}

	@Test
	public void helpPagesStopAtBothEndsAndCloseRemovesThem() {
		startAtMenu();
		// 100,150 opens page 1; 450,50 goes forward, 450,260 goes back and 450,160 closes.
		tap(100, 150);
		assertTrue(show().contains("grp/help1.png"));
		tap(450, 260);
		assertTrue(show().contains("grp/help1.png"));
		for (int page = 2; page <= 12; page++) {
			tap(450, 50);
			assertTrue(show().contains("grp/help" + page + ".png"));
		}
		tap(450, 50);
		assertTrue(show().contains("grp/help12.png"));
		tap(450, 260);
		assertTrue(show().contains("grp/help11.png"));

		tap(450, 160);
		assertFalse(show().contains("grp/help"));
	}

	@Test
	public void derbyPickerShowsTheFourBestHomeRunCounts() {
		start();
		tap(240, 160);
		// Set before the picker opens, so the picker shows the config's array as it stands then.
		game.config.bestHomeruns = new int[] { 3, 7, 1, 9 };
		tap(60, 20);
		tap(400, 25);
		String screen = show();
		assertTrue(screen.contains("grp/UI_homerunder.png"));
		for (int best : game.config.bestHomeruns) {
			assertTrue(screen.contains("text \"" + best + "\""));
		}
	}
}
