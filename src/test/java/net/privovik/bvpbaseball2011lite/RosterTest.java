/*
 * Checks the roster of 64 hitters, 64 pitchers and 32 teams that the game builds on its first
 * start. The tests confirm that it is written to the roster file and read back on the next start.
 * They also check that its values keep the ranges and layout listed below, and that rosterSetting
 * puts a single entry back to its default.
 */
package net.privovik.bvpbaseball2011lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RosterTest extends GameTest {

	/**
	 * Flattens every compared field, one line per entry and arrays through Arrays.toString, so one
	 * string comparison covers the whole roster.
	 */
	private static String roster(BVPBaseball2011Lite g) {
		StringBuilder sb = new StringBuilder();
		for (hitterDataInfo h : g.hitterData) {
			sb.append(h.name).append(h.powtype).append(h.handside).append(h.power).append(h.contact).append('\n');
		}
		for (pitcherDataInfo p : g.pitcherData) {
			sb.append(p.name).append(p.throwtype).append(p.handside).append(Arrays.toString(p.pitchtype))
					.append(Arrays.toString(p.pitchspd)).append(Arrays.toString(p.pitchmov))
					.append(Arrays.toString(p.pitchctrl)).append('\n');
		}
		for (teamDataInfo t : g.teamData) {
			sb.append(t.name).append(t.rank).append(Arrays.toString(t.hitterlist))
					.append(Arrays.toString(t.pitcherlist)).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void firstStartWritesTheRosterAndTheNextStartLoadsItBack() {
		start();
		assertTrue(game.getFileStreamPath(game.rosterFile).exists());
		// A changed name shows that the restart read the file rather than rebuilding the defaults.
		game.hitterData[26].name = "Saved Slugger";
		game.saveRoster(game.rosterFile);
		String saved = roster(game);

		run("restart");
		assertEquals(saved, roster(game));
	}

	@Test
	public void defaultRosterKeepsTheRulesTheGameReads() {
		start();
		for (int t = 0; t < 32; t++) {
			teamDataInfo team = game.teamData[t];
			assertFalse(team.name.isEmpty());
			// Team t owns hitters and pitchers 2t and 2t+1: team 5 gets [10, 11].
			assertEquals(Arrays.toString(new int[] { 2 * t, 2 * t + 1 }), Arrays.toString(team.hitterlist));
			assertEquals(Arrays.toString(new int[] { 2 * t, 2 * t + 1 }), Arrays.toString(team.pitcherlist));
		}
		for (int i = 0; i < 64; i++) {
			hitterDataInfo h = game.hitterData[i];
			assertFalse(h.name.isEmpty());
			assertTrue(h.handside == 1 || h.handside == 2);
			assertTrue(h.power >= 2 && h.power <= 6 && h.contact >= 2 && h.contact <= 6);
			pitcherDataInfo p = game.pitcherData[i];
			assertFalse(p.name.isEmpty());
			assertTrue(p.pitchtype[0] >= 0);
			for (int j = 0; j < 4; j++) {
				// -1 marks an empty pitch slot, allowed only after every filled slot.
				if (p.pitchtype[j] == -1) {
					assertTrue("filled slots come first", j == 3 || p.pitchtype[j + 1] == -1);
					continue;
				}
				assertTrue(p.pitchtype[j] <= 7 && p.pitchspd[j] >= 1 && p.pitchspd[j] <= 99);
				assertTrue(p.pitchmov[j] >= 1 && p.pitchmov[j] <= 39 && p.pitchctrl[j] >= 2 && p.pitchctrl[j] <= 5);
			}
		}
		assertFalse(Arrays.toString(game.pitcherData[54].pitchtype).contains("-1"));
		assertEquals(2, game.hitterData[26].power);
		assertEquals(2, game.hitterData[49].power);

		String hitter5 = game.hitterData[5].name;
		int pitch5 = game.pitcherData[5].pitchtype[0];
		game.hitterData[5].name = "Edited";
		game.pitcherData[5].pitchtype[0] = -1;
		game.hitterData[6].name = "Kept";
		// rosterSetting(5) restores entry 5's hitter and pitcher to their defaults and leaves
		// entry 6's edit alone.
		game.rosterSetting(5);
		assertEquals(hitter5, game.hitterData[5].name);
		assertEquals(pitch5, game.pitcherData[5].pitchtype[0]);
		assertEquals("Kept", game.hitterData[6].name);
	}
}
