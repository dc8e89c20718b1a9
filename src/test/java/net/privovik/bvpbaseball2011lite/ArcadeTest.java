/*
 * Plays arcade matches through touches, from the menu's team pick to the result screen and back to
 * the title menu. step() reads the game's private fields to choose a tap, a swing, a pitch or a
 * wait. playUntil() repeats it until a condition holds. Some tests set the scores and the out
 * count directly so that an inning change or a game end comes sooner.
 */
package net.privovik.bvpbaseball2011lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest extends GameTest {
	/**
	 * The colour both team-pick labels must carry, compared exactly (delta 0) against
	 * Text.getColor().
	 */
	private static final float[] RED = { 0.7176471f, 0.003921569f, 0f };

	@Before
	public void sameRollsEachRun() {
		// Reseeding before each test makes the game's rolls repeat, so every run sees the same
		// pitches, swings and step counts.
		MathUtils.RANDOM.setSeed(1);
	}

	/**
	 * The value is 2 while a match plays; 3 (inning change or result) and 4 (after a player
	 * change) are screens that a tap closes.
	 */
	private int mode() {
		return (Integer) field("RunMode");
	}

	/**
	 * A value of 1 means the user's side is at bat; a user who picks away bats as soon as the
	 * match starts.
	 */
	private boolean batting() {
		return (Integer) field("gameMode") == 1;
	}

	/** From the menu: the home team 0, then the away team 1, then the side the user plays. */
	private void arcade(boolean userHome) {
		startAtMenu();
		// 55,25 accepts the team shown and 445,160 steps to the next one; 35,160 steps back, as
		// the team-pick test shows.
		tap(100, 25);
		tap(55, 25);
		tap(445, 160);
		tap(55, 25);
		// 190 makes the user the home side, 290 the away side.
		tap(userHome ? 190 : 290, 190);
		assertEquals(2, mode());
		// The hint stays until a touch takes it; the first touch after the menu loses its finger-up.
		tap(240, 160);
		assertTrue(show().contains("grp/simple_help.png"));
		tap(240, 160);
		assertFalse(show().contains("grp/simple_help.png"));
	}

	/** One step of play as a user plays it: a swing, a pitch to the low corner, or a touch to go on. */
	private void step() {
		// Order matters: open screens are closed first, and the waits come before any swing or
		// pitch, so no touch lands during a banner or the playball timer.
		if (mode() == 3 || mode() == 4) {
			tap(100, 160);
		} else if ((Boolean) field("inningEnd") || (Boolean) field("hitterChangeOn") || (Integer) field("playballTimer") > 0) {
			run("wait 100");
		} else if (batting() && game.hitter.state == 1 && game.pitcher.state == 2) {
			tap(278, 83);
			swing();
		} else if (!batting() && game.pitcher.state == 1) {
			int x = (Integer) field("szoneCx"), y = (Integer) field("szoneCy");
			// Aims nine tenths of szoneDx and szoneDy left of and below the centre, with y
			// counting up; since it multiplies before dividing, szoneDx 35 gives 35*9/10 = 31.
			pitch(0, x - (Integer) field("szoneDx") * 9 / 10, y - (Integer) field("szoneDy") * 9 / 10);
		} else {
			run("wait 100");
		}
	}

	private void playUntil(BooleanSupplier done) {
		// Capped at 3000 steps; the assert after the loop turns a game that never reaches the
		// condition into a failure rather than a hang.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			step();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void matchPlaysThroughBothPlayerChangesToItsResultAndTheMenu() {
		arcade(true);
		assertFalse(batting());
		playUntil(() -> game.pitcher.state == 1 && (Integer) field("playballTimer") <= 0);
		// Tapped only once the user's pitcher waits with the timer done; 400,73 then picks the
		// other pitcher.
		tap(20, 20);
		assertTrue(show().contains("grp/change_pitcher.png"));
		tap(400, 73);
		assertEquals(4, mode());
		tap(240, 160);
		assertEquals(2, mode());
		assertEquals(1, game.hometeam.whoPitching);

		playUntil(() -> batting() && mode() == 2 && game.hitter.state == 1 && game.pitcher.state == 2
				&& !(Boolean) field("hitterChangeOn") && (Integer) field("playballTimer") <= 0);
		String batter = game.hitterData[game.hometeam.hitterlist[0]].name;
		assertTrue(show().contains("text \"" + batter + "\""));
		tap(20, 20);
		assertTrue(show().contains("grp/change_hitter.png"));
		tap(396, 120);
		assertEquals(4, mode());
		tap(240, 160);
		assertEquals(1, game.hometeam.whoHitting);
		assertTrue(show().contains("text \"" + game.hitterData[game.hometeam.hitterlist[1]].name + "\""));

		playUntil(() -> show().contains("grp/youwin.png") || show().contains("grp/youlose.png"));
		assertTrue(game.innings.inningNum >= 3 || Math.abs(game.innings.hometeamScore - game.innings.awayteamScore) >= 10);
		tap(100, 160);
		assertTrue(show().startsWith("layer 0: grp/titlemenu.png"));
	}

	@Test
	public void theSameTeamIsRefusedAndTheAwayPickStartsOnTeam0InRed() {
		startAtMenu();
		tap(100, 25);
		tap(445, 160);
		tap(55, 25);
		Text[] labels = (Text[]) field("sel_txt");
		assertEquals("(Away)", labels[1].getText());
		assertArrayEquals(RED, labels[0].getColor(), 0);
		assertArrayEquals(RED, labels[1].getColor(), 0);
		tap(445, 160);
		tap(55, 25);
		assertEquals("team 1 again is refused", 5, (int) (Integer) field("menuMode"));
		assertFalse((Boolean) field("q_homeawayOn"));
		tap(35, 160);
		tap(55, 25);
		assertTrue((Boolean) field("q_homeawayOn"));
		tap(290, 190);
		assertEquals(2, mode());
		assertTrue(game.awayteam.userCtrl);
		assertTrue(batting());
	}

	@Test
	public void aHalfInningChangeClearsTheCountsKeepsTheScoresAndLeavesNoPitchingMarks() {
		arcade(true);
		game.innings.awayteamScore = 2;
		game.innings.hometeamScore = 1;
		// With two outs already counted, the next out ends the top half and brings up mode 3.
		game.innings.outCount = 2;
		playUntil(() -> mode() == 3);
		assertTrue(game.getEngine().getScene().getLayer(5).getEntities().isEmpty());
		// Read here because the away side may score during that play.
		int away = game.innings.awayteamScore;
		tap(100, 160);
		assertEquals(2, mode());
		assertTrue(batting());
		assertEquals(2, game.innings.inningTurn);
		assertEquals(0, game.innings.outCount + game.innings.strikeCount + game.innings.ballCount);
		assertEquals(away, game.innings.awayteamScore);
		assertEquals(1, game.innings.hometeamScore);
	}

	@Test
	public void aTenRunGapOrAHomeLeadAfterTheTopOfTheThirdEndsTheGame() {
		arcade(true);
		game.innings.inningNum = 2;
		game.innings.hometeamScore = 1;
		game.innings.outCount = 2;
		playUntil(() -> mode() == 3);
		assertFalse("a home lead in the 2nd plays on", show().contains("grp/youwin.png"));
		tap(100, 160);

		playUntil(() -> mode() == 2 && !batting() && game.innings.inningNum == 3);
		game.innings.hometeamScore = game.innings.awayteamScore + 1;
		game.innings.outCount = 2;
		playUntil(() -> mode() == 3);
		assertTrue(show().contains("grp/youwin.png"));
		assertFalse(show().contains("Cold Game!"));
		tap(100, 160);

		// arcade() builds a fresh activity, in which a ten-run home lead alone ends the game as a
		// Cold Game.
		arcade(true);
		game.innings.hometeamScore = 10;
		game.innings.outCount = 2;
		playUntil(() -> mode() == 3);
		assertTrue(show().contains("grp/youwin.png"));
		assertTrue(show().contains("text \"Cold Game!\""));
	}
}
