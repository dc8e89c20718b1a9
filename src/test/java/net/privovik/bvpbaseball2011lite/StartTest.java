/*
 * Checks that a fresh start shows only the title image, that AndEngine logged nothing, and that a
 * touch moves to the info page.
 */
package net.privovik.bvpbaseball2011lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The output is thrown away; only show() is read.
	 */
	private final Play play = new Play(new PrintStream(new ByteArrayOutputStream()));

	@Test
	public void startsOnTheTitleAndATouchOpensTheInfoPage() {
		play.start();
		assertEquals("layer 0: grp/title.png at 0,0\n", play.show());
		assertTrue("nothing failed to load", ShadowLog.getLogsForTag("AndEngine").isEmpty());

		play.run("tap 240 160");
		play.run("wait 100");
		assertEquals("layer 0: grp/fullinfo.png at 0,0\n", play.show());
	}
}
