/*
 * Plays the batting and pitching practices from the menu through their tutorial steps, counted by
 * the game's tutorNum, to the Training Cleared screen. practice() opens a practice and pages past
 * its tutorial. waiting() tells when a step message or an inning end has to run out. goal() gives
 * the target a pitching step wants. The pitching loop corrects each aim by how far the last pitch
 * of the same type landed from its aim.
 */
package net.privovik.bvpbaseball2011lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends GameTest {

	@Before
	public void sameRollsEachRun() {
		MathUtils.RANDOM.setSeed(1);
	}

	private int step() {
		return (Integer) field("tutorNum");
	}

	private boolean waiting() {
		return (Boolean) field("tutorOk") || (Boolean) field("inningEnd");
	}

	/** Opens a practice from the menu box at x,y on its first page and pages through its tutorial. */
	private void practice(int x, int y, String firstPage) {
		tap(x, y);
		assertTrue(show().contains(firstPage));
		// Pages with at most five taps; the assert fails if step 1 has not been reached by then.
		for (int i = 0; i < 5 && step() < 1; i++) {
			tap(240, 160);
		}
		assertEquals(1, step());
	}

	private void resultThenMenu() {
		assertTrue(show().contains("text \"Training Cleared!\""));
		tap(100, 160);
		assertTrue(show().startsWith("layer 0: grp/titlemenu.png"));
	}

	/** Where a pitching step wants the ball, x and y counted up from the bottom. */
	private float[] goal() {
		int x = (Integer) field("szoneCx"), y = (Integer) field("szoneCy");
		// Step 2 wants a point 3 pixels inside the zone's right edge (szoneCx 240 and szoneDx 40
		// give 277). Steps 3 to 6 use the game's ptutorX and ptutorY, step 7 the low left corner,
		// and every other step the centre.
		switch (step()) {
		case 2:
			return new float[] { x + (Integer) field("szoneDx") - 3, y };
		case 3: case 4: case 5: case 6:
			return new float[] { (Integer) field("ptutorX"), (Integer) field("ptutorY") };
		case 7:
			return new float[] { x - (Integer) field("szoneDx") * 9 / 10, y - (Integer) field("szoneDy") * 9 / 10 };
		default:
			return new float[] { x, y };
		}
	}

	@Test
	public void battingPracticeRunsItsStepsToTheResultAndTheMenu() {
		startAtMenu();
		tap(180, 290);
		practice(100, 80, "grp/tutorial_bat1.png");
		// Up to 300 rounds while the practice plays; message time passes in 500 ms waits.
		for (int i = 0; i < 300 && (Integer) field("RunMode") == 2; i++) {
			if (waiting()) {
				run("wait 500");
				continue;
			}
			tap(278, 83);
			swing();
		}
		assertEquals(5, step());
		resultThenMenu();
	}

	@Test
	public void pitchingPracticeRunsItsStepsToTheResultAndTheMenu() {
		startAtMenu();
		practice(400, 80, "grp/tutorial_pitch1.png");
		// As a pitcher learns a pitch's break: the next throw of that type aims off by what the last missed.
		float[][] learned = new float[4][2];
		for (int i = 0; i < 300 && (Integer) field("RunMode") == 2; i++) {
			if (waiting()) {
				run("wait 500");
				continue;
			}
			// Steps 3 to 6 use boxes 0 to 3, step 7 uses box 1 and the rest use box 0: step 5
			// throws from slot 2, at 200,190.
			int slot = step() >= 3 && step() <= 6 ? step() - 3 : step() == 7 ? 1 : 0;
			float[] goal = goal();
			float[] aim = { goal[0] - learned[slot][0], goal[1] - learned[slot][1] };
			float[] judged = pitch(slot, aim[0], aim[1]);
			// If an aim of 250 is judged at 258, the offset becomes 8, and the next throw of that
			// type aims at 242 for the same goal.
			learned[slot][0] = judged[0] - aim[0];
			learned[slot][1] = judged[1] - aim[1];
		}
		assertEquals(8, step());
		resultThenMenu();
	}

	@Test
	public void aPitchingStepPassesOnlyWhenItsGoalIsMet() {
		startAtMenu();
		practice(400, 80, "grp/tutorial_pitch1.png");
		int x = (Integer) field("szoneCx"), y = (Integer) field("szoneCy"), dx = (Integer) field("szoneDx");
		// 3 pixels inside the zone's right edge is step 2's goal, not step 1's.
		pitch(0, x + dx - 3, y);
		assertEquals("the edge is not the centre", 1, step());
		pitch(0, x, y);
		assertEquals(2, step());
		waitUntil(() -> !waiting());
		pitch(0, x, y);
		assertEquals("the centre is not the edge", 2, step());
		pitch(0, x + dx - 3, y);
		assertEquals(3, step());
	}

	@Test
	public void aFailedBattingStepRetriesWithTheCountsCleared() {
		startAtMenu();
		practice(100, 80, "grp/tutorial_bat1.png");
		while (step() == 1) {
			if (waiting()) {
				run("wait 500");
			} else {
				swing();
			}
		}
		waitUntil(() -> !waiting());
		for (int i = 0; i < 9; i++) {
			swing(false);
		}
		assertTrue(show().contains("text \"Try again!\""));
		waitUntil(() -> !waiting());
		assertEquals(2, step());
		assertEquals(0, game.innings.outCount);
		assertEquals(0, game.innings.strikeCount);
	}
}
