package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants
{

	ConfigData		config;

	private Sprite		spr_frame;
	private Sprite[]	spr_res			= new Sprite[2];

	teamDataInfo[]	teamData;
	inningInfo		innings;
	tournamentInfo	tournament;

	private boolean	inningEnd;

	private Text		round_txt;
	private Text		wincount_txt;

	private Text[]		teamsname_txt;
	private Text[]		win_txt;

	private Font		mChgFont;

	private TextureRegion	mUITournamentRegion;
	private TextureRegion	mYouchampRegion;
	private TextureRegion	mYouloseRegion;

	private TextureRegion	mFieldzoneRegion;
	private TextureRegion	mBattingFieldRegion;
	private TextureRegion	mPitchFieldRegion;
	private TextureRegion	mSimplehelpRegion;
	private TextureRegion	mHittedballRegion;
	private TextureRegion	mHittedshadowRegion;
	private TextureRegion	mPointgaugeRegion;
	private TextureRegion	mPointbaseRegion;
	private TextureRegion	mTagchoRegion;
	private TextureRegion	mTagmalRegion;
	private TextureRegion	mRedlightRegion;
	private TextureRegion	mPopupUIRegion;
	private TextureRegion	mPlayballRegion;
	private TextureRegion[]	mInfobarRegion	= new TextureRegion[2];
	private TextureRegion[]	mFTJudgeRegion	= new TextureRegion[10];

	private Music			mPlayball;

	private int				gameMode;

	public void LoadTournamentRes()
	{
		int i, j;

		int[] rteam = new int[32];

		// Round 0 means a fresh bracket. Slot 0 is never written or shuffled here, so it keeps the
		// player's team; later rounds skip this block and reuse the saved bracket.
		if (tournament.round == 0)
		{
			// Slots 1..31 get ids 1..31, except that the slot numbered like the player's team gets
			// id 0. So slots 0..31 hold each of the 32 ids once, with the player's id only in slot
			// 0.
			for (i = 1; i < 32; i++)
			{
				if (tournament.team[0] == i)
					rteam[i] = 0;
				else rteam[i] = i;
			}

			// shuffle the opponent slots
			for (i = 1; i < 32; i++)
			{
				// j is offset by one so slot 0 is never swapped and stays the player's team.
				j = RAND(31) + 1;

				int rtmp = rteam[i];
				rteam[i] = rteam[j];
				rteam[j] = rtmp;
			}
			for (i = 1; i < 32; i++)
			{
				tournament.team[i] = rteam[i];
				tournament.alive[i] = true;
				tournament.win[i] = 0;
				tournament.lose[i] = 0;
			}

			// A new bracket starts at round 2, not 1; gamecount counts games within the current
			// round.
			tournament.round = 2;
			tournament.gamecount = 0;
		}

		spr_frame = new Sprite(0, 0, mUITournamentRegion);
		mEngine.getScene().getLayer(3).addEntity(spr_frame);

		spr_res[0] = new Sprite(0, 0, mYouchampRegion);
		mEngine.getScene().getLayer(16).addEntity(spr_res[0]);
		spr_res[0].setVisible(false);

		spr_res[1] = new Sprite(0, 0, mYouloseRegion);
		mEngine.getScene().getLayer(16).addEntity(spr_res[1]);
		spr_res[1].setVisible(false);

		String temps;

		// The round label follows the number of teams still in: 16, 8, 4, and anything else reads
		// as the final.
		if (tournament.teamcount == 16)
			temps = "Round of 16";
		else if (tournament.teamcount == 8)
			temps = "Quarterfinal";
		else if (tournament.teamcount == 4)
			temps = "Semifinal";
		else temps = "Final";

		round_txt = new Text(0, 0, mChgFont, temps, HorizontalAlign.CENTER);
		round_txt.setColor(0, 0, 0);

		mEngine.getScene().getLayer(13).addEntity(round_txt);
		round_txt.setPosition(240 - round_txt.getWidth() / 2, 27 - round_txt.getHeight() / 2);

		String temps1;
		if (tournament.teamcount == 16)
			temps1 = "(2 wins)";
		else if (tournament.teamcount == 8)
			temps1 = "(3 wins)";
		else if (tournament.teamcount == 4)
			temps1 = "(3 wins)";
		else temps1 = "(4 wins)";

		wincount_txt = new Text(0, 0, mChgFont, temps1, HorizontalAlign.CENTER);
		wincount_txt.setColor(0, 0, 0);

		mEngine.getScene().getLayer(13).addEntity(wincount_txt);
		wincount_txt.setPosition(283 - wincount_txt.getWidth() / 2, 40 - wincount_txt.getHeight() / 2);

		// Pair i holds slots 2i and 2i+1, laid out two pairs per row. Even i goes in the left
		// column (name x 157, wins x 215), odd i in the right (name x 323, wins x 267). The row is
		// i/2, 48 px apart: i=3 puts the right column names at y 124 and 148. The text arrays must
		// hold 32 entries.
		for (i = 0; i < 16; i++)
		{
			if (i < tournament.teamcount / 2)
			{
				String temps2;
				temps1 = teamData[tournament.team[i * 2]].name + "";
				teamsname_txt[i * 2] = new Text(0, 0, mChgFont, temps1, HorizontalAlign.CENTER);

				mEngine.getScene().getLayer(13).addEntity(teamsname_txt[i * 2]);

				if (i % 2 == 0)
					teamsname_txt[i * 2].setPosition(157 - teamsname_txt[i * 2].getWidth() / 2, (i / 2) * 48 + 76 - teamsname_txt[i * 2].getHeight() / 2);
				else
					teamsname_txt[i * 2].setPosition(323 - teamsname_txt[i * 2].getWidth() / 2, (i / 2) * 48 + 76 - teamsname_txt[i * 2].getHeight() / 2);

				// Only slot 0, the player's team, is drawn in red.
				if (i == 0)
					teamsname_txt[i * 2].setColor((float) 200 / 255, 0, 0);
				else teamsname_txt[i * 2].setColor(0, 0, 0);

				teamsname_txt[i * 2].setScaleX(0.7f);

				temps2 = tournament.win[i * 2] + "";
				win_txt[i * 2] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(win_txt[i * 2]);
				win_txt[i * 2].setColor(0, 0, 0);

				if (i % 2 == 0)
					win_txt[i * 2].setPosition(215 - win_txt[i * 2].getWidth() / 2, (i / 2) * 48 + 76 - win_txt[i * 2].getHeight() / 2);
				else win_txt[i * 2].setPosition(267 - win_txt[i * 2].getWidth() / 2, (i / 2) * 48 + 76 - win_txt[i * 2].getHeight() / 2);

				temps2 = teamData[tournament.team[i * 2 + 1]].name + "";
				teamsname_txt[i * 2 + 1] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(teamsname_txt[i * 2 + 1]);

				if (i % 2 == 0)
					teamsname_txt[i * 2 + 1].setPosition(157 - teamsname_txt[i * 2 + 1].getWidth() / 2, (i / 2) * 48 + 100 - teamsname_txt[i * 2 + 1].getHeight() / 2);
				else teamsname_txt[i * 2 + 1].setPosition(323 - teamsname_txt[i * 2 + 1].getWidth() / 2, (i / 2) * 48 + 100 - teamsname_txt[i * 2 + 1].getHeight() / 2);

				teamsname_txt[i * 2 + 1].setColor(0, 0, 0);

				teamsname_txt[i * 2 + 1].setScaleX(0.7f);

				temps2 = tournament.win[i * 2 + 1] + "";
				win_txt[i * 2 + 1] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(win_txt[i * 2 + 1]);
				win_txt[i * 2 + 1].setColor(0, 0, 0);

				if (i % 2 == 0)
					win_txt[i * 2 + 1].setPosition(215 - win_txt[i * 2 + 1].getWidth() / 2, (i / 2) * 48 + 100 - win_txt[i * 2 + 1].getHeight() / 2);
				else win_txt[i * 2 + 1].setPosition(267 - win_txt[i * 2 + 1].getWidth() / 2, (i / 2) * 48 + 100 - win_txt[i * 2 + 1].getHeight() / 2);
				win_txt[i * 2 + 1].setColor(0, 0, 0);
			}
			else
			{
				// Pairs past teamcount/2 still get hidden empty texts, so all 32 slots are filled
				// and RemoveTournamentRes can remove them without null checks.
				String temps2 = "";
				teamsname_txt[i * 2] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(teamsname_txt[i * 2]);
				teamsname_txt[i * 2].setVisible(false);

				temps2 = "";
				win_txt[i * 2] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(win_txt[i * 2]);
				win_txt[i * 2].setVisible(false);

				temps2 = "";
				teamsname_txt[i * 2 + 1] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(teamsname_txt[i * 2 + 1]);
				teamsname_txt[i * 2 + 1].setVisible(false);

				temps2 = "";
				win_txt[i * 2 + 1] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
				mEngine.getScene().getLayer(13).addEntity(win_txt[i * 2 + 1]);
				win_txt[i * 2 + 1].setVisible(false);
			}
		}
	}

	/**
	 * Removes exactly what LoadTournamentRes added, from the same layers, and clears the
	 * references.
	 */
	public void RemoveTournamentRes()
	{
		mEngine.getScene().getLayer(3).removeEntity(spr_frame);
		spr_frame = null;

		mEngine.getScene().getLayer(16).removeEntity(spr_res[0]);
		spr_res[0] = null;

		mEngine.getScene().getLayer(16).removeEntity(spr_res[1]);
		spr_res[1] = null;

		mEngine.getScene().getLayer(13).removeEntity(round_txt);
		round_txt = null;

		mEngine.getScene().getLayer(13).removeEntity(wincount_txt);
		wincount_txt = null;

		for (int i = 0; i < 16; i++)
		{
			mEngine.getScene().getLayer(13).removeEntity(teamsname_txt[i * 2]);
			teamsname_txt[i * 2] = null;

			mEngine.getScene().getLayer(13).removeEntity(win_txt[i * 2]);
			win_txt[i * 2] = null;

			mEngine.getScene().getLayer(13).removeEntity(teamsname_txt[i * 2 + 1]);
			teamsname_txt[i * 2 + 1] = null;

			mEngine.getScene().getLayer(13).removeEntity(win_txt[i * 2 + 1]);
			win_txt[i * 2 + 1] = null;
		}

		// A hint to collect the dropped sprites and texts. The VM may ignore it.
		System.gc();
	}

	public boolean setNextTournamentRound()
	{
		boolean res;

		// The round counter moves forward and gamecount resets even when the player lost and the
		// bracket stays as it was.
		tournament.round++;
		tournament.gamecount = 0;

		// The player is in slot 0, so only a strict win over slot 1 advances the bracket. A tie
		// counts as a loss.
		if (tournament.win[0] > tournament.win[1])
			res = true;
		else res = false;

		if (res)
		{
			int j = 0;
			// Each pair's winner is packed into slot j. j never passes i, and pair i is read
			// before slot i is written, so no pair is overwritten before it is read. Slot 0 stays
			// the player's team. With teamcount 16, the 8 winners fill slots 0..7.
			for (int i = 0; i < tournament.teamcount / 2; i++)
			{
				// On a tie in another pair, the second team of the pair goes through.
				if (tournament.win[i * 2] > tournament.win[i * 2 + 1])
				{
					tournament.team[j] = tournament.team[i * 2];

					tournament.alive[j] = true;
					tournament.win[j] = 0;
					tournament.lose[j] = 0;
					j++;
				}
				else
				{
					tournament.team[j] = tournament.team[i * 2 + 1];

					tournament.alive[j] = true;
					tournament.win[j] = 0;
					tournament.lose[j] = 0;
					j++;
				}
			}
			// Only done when the player advanced; on a loss teamcount is unchanged and false is
			// returned.
			tournament.teamcount /= 2;
		}

		return res;
	}

	private Sprite[]		spr_redstrike;
	private Sprite[]		spr_redball;
	private Sprite[]		spr_redout;

	private ChangeableText	infobar_txt;

	private CGPoint			mapSize;
	private CGPoint			screenSize;
	private float			scrSx;
	private float			scrSy;
	private float			adjSx;
	private float			adjSy;

	private boolean			onLoadingRes;
	private boolean			fieldModeOn;
	private boolean			minihelpOn;
	private int				gameTimer;
	private int				playballTimer;

	private int				inningGetPoint;
	private int				inningLosePoint;
	private int				continueStrike;
	private int				continueHit;
	private int				continueHomerun;

	private boolean			hitterChangeOn;
	private boolean			comChangePitcherOn;
	private int				comPanicHitCount;
	private boolean			endOfHomerunderby;

	boolean					changeOn;

	private Sprite			spr_ptft;
	private Sprite			spr_ftout;
	private Sprite[]		spr_judgeft;

	private int				continuePitchWhat;
	private int[] 			continuePitch;
	private int[] 			pitchZone;

	private Sprite			spr_hittedball;
	private Sprite			spr_hittedshadow;
	private Sprite			spr_pointbar;
	private Sprite[]		spr_pointbase;

	public void LoadGameplayRes()
	{
		// Stays true until the end of this method, so other code can tell loading is in progress.
		onLoadingRes = true;

		RAND(100);

		spr_field = new Sprite(0, 0, mFieldzoneRegion);
		mEngine.getScene().getLayer(0).addEntity(spr_field);
		spr_field.setVisible(false);

		mapSize.x = spr_field.getWidth();
		mapSize.y = spr_field.getHeight();

		screenSize.x = 480;
		screenSize.y = 320;

		scrSx = 0;
		// The view starts at the bottom of the map. A 640 px tall map gives scrSy 320, and the
		// field is drawn at y -320 so that its lower 320 px fill the screen.
		scrSy = mapSize.y - screenSize.y;

		spr_field.setPosition(-scrSx, -scrSy);

		adjSx = 0;
		adjSy = 0;

		if (minihelpOn == true)
		{
			spr_tutor = new Sprite(0, 0, mSimplehelpRegion);
			mEngine.getScene().getLayer(15).addEntity(spr_tutor);
		}

		if (gameMode == 1)
		{
			spr_scene = new Sprite(0, 0, mBattingFieldRegion);
			mEngine.getScene().getLayer(1).addEntity(spr_scene);
		}
		else if (gameMode == 2)
		{
			spr_scene = new Sprite(0, 0, mPitchFieldRegion);
			mEngine.getScene().getLayer(1).addEntity(spr_scene);
		}

		spr_hittedball = new Sprite(0, 0, mHittedballRegion);
		mEngine.getScene().getLayer(2).addEntity(spr_hittedball);
		spr_hittedball.setVisible(false);

		spr_hittedshadow = new Sprite(0, 0, mHittedshadowRegion);
		mEngine.getScene().getLayer(1).addEntity(spr_hittedshadow);
		spr_hittedshadow.setVisible(false);

		spr_pointbar = new Sprite(0, 0, mPointgaugeRegion);
		mEngine.getScene().getLayer(6).addEntity(spr_pointbar);
		spr_pointbar.setPosition(getCocosX(147, (int) spr_pointbar.getWidth()), getCocosY(294, (int) spr_pointbar.getHeight()));
		if (innings.homerundurbyOn)
			spr_pointbar.setVisible(false);

		for (int i = 0; i < 4; i++)
		{
			spr_pointbase[i] = new Sprite(0, 0, mPointbaseRegion);
			mEngine.getScene().getLayer(7).addEntity(spr_pointbase[i]);
			spr_pointbase[i].setPosition(getCocosX(144 + i * 11, (int) spr_pointbase[i].getWidth()), getCocosY(294, (int) spr_pointbase[i].getHeight()));

			// The first N base markers are shown, where N is the away team's value when inningTurn
			// is 1 and the home team's otherwise.
			if (innings.inningTurn == 1)
			{
				if (i >= innings.awayteamBase)
					spr_pointbase[i].setVisible(false);
				else spr_pointbase[i].setVisible(true);
			}
			else
			{
				if (i >= innings.hometeamBase)
					spr_pointbase[i].setVisible(false);
				else spr_pointbase[i].setVisible(true);
			}
		}

		for (int i = 0; i < 8; i++)
		{
			spr_judgeft[i] = new Sprite(0, 0, mFTJudgeRegion[i]);
			mEngine.getScene().getLayer(12).addEntity(spr_judgeft[i]);
			spr_judgeft[i].setPosition(getCocosX(240, mFTJudgeRegion[i].getWidth()), getCocosY(292, mFTJudgeRegion[i].getHeight()));
			spr_judgeft[i].setVisible(false);
		}

		spr_ptft = new Sprite(0, 0, mFTJudgeRegion[8]);
		mEngine.getScene().getLayer(12).addEntity(spr_ptft);
		spr_ptft.setPosition(getCocosX(330, (int) spr_ptft.getWidth()), getCocosY(292, (int) spr_ptft.getHeight()));
		spr_ptft.setVisible(false);

		spr_ftout = new Sprite(0, 0, mFTJudgeRegion[9]);
		mEngine.getScene().getLayer(12).addEntity(spr_ftout);
		spr_ftout.setPosition(getCocosX(330, (int) spr_ftout.getWidth()), getCocosY(292, (int) spr_ftout.getHeight()));
		spr_ftout.setVisible(false);

		// The info bar, inning tag, text and count lights are built only when inningNum is above
		// 0.
		if (innings.inningNum > 0)
		{
			if (innings.homerundurbyOn)
			{
				spr_infobar = new Sprite(0, 0, mInfobarRegion[1]);
				mEngine.getScene().getLayer(8).addEntity(spr_infobar);
				spr_infobar.setPosition(0, 0);
			}
			else
			{
				spr_infobar = new Sprite(0, 0, mInfobarRegion[0]);
				mEngine.getScene().getLayer(8).addEntity(spr_infobar);
				spr_infobar.setPosition(0, 0);
			}

			if (innings.inningTurn == 1)
			{
				spr_inningtag = new Sprite(0, 0, mTagchoRegion);
				mEngine.getScene().getLayer(9).addEntity(spr_inningtag);
				spr_inningtag.setPosition(getCocosX(78, 10), getCocosY(313, 8));
				if (innings.homerundurbyOn)
					spr_inningtag.setVisible(false);
			}
			else
			{
				spr_inningtag = new Sprite(0, 0, mTagmalRegion);
				mEngine.getScene().getLayer(9).addEntity(spr_inningtag);
				spr_inningtag.setPosition(getCocosX(78, 10), getCocosY(313, 8));
				if (innings.homerundurbyOn)
					spr_inningtag.setVisible(false);
			}

			// The start text sets how many characters this ChangeableText can hold. Later text
			// must not be longer than this string.
			infobar_txt = new ChangeableText(0, 0, mChgFont, "Homerun: 10   Best: 10      ");
			mEngine.getScene().getLayer(9).addEntity(infobar_txt);
			infobar_txt.setColor((float) 0x20 / 255, (float) 0x46 / 255, (float) 0x62 / 255);
			infobar_txt.setPosition(44, 7 - infobar_txt.getHeight() / 2);

			for (int i = 0; i < 9; i++)
			{
				spr_redstrike[i] = new Sprite(0, 0, mRedlightRegion);
				mEngine.getScene().getLayer(9).addEntity(spr_redstrike[i]);
				// The first strikeCount lights are lit. The ball and out rows below work the same
				// way with ballCount and outCount.
				spr_redstrike[i].setPosition(getCocosX(320 + i * 10, 7), getCocosY(312, 7));
				if (i >= innings.strikeCount)
					spr_redstrike[i].setVisible(false);
				else spr_redstrike[i].setVisible(true);
			}

			for (int i = 0; i < 3; i++)
			{
				spr_redball[i] = new Sprite(0, 0, mRedlightRegion);
				mEngine.getScene().getLayer(9).addEntity(spr_redball[i]);
				spr_redball[i].setPosition(getCocosX(389 + i * 10, 7), getCocosY(312, 7));
				if (i >= innings.ballCount)
					spr_redball[i].setVisible(false);
				else spr_redball[i].setVisible(true);
			}

			for (int i = 0; i < 2; i++)
			{
				spr_redout[i] = new Sprite(0, 0, mRedlightRegion);
				mEngine.getScene().getLayer(9).addEntity(spr_redout[i]);
				spr_redout[i].setPosition(getCocosX(462 + i * 10, 7), getCocosY(312, 7));
				if (i >= innings.outCount)
					spr_redout[i].setVisible(false);
				else spr_redout[i].setVisible(true);
			}
		}

		if (innings.homerundurbyOn)
		{
			spr_popupui = new Sprite(140, 103, mPopupUIRegion);
			mEngine.getScene().getLayer(16).addEntity(spr_popupui);
			spr_popupui.setVisible(false);
		}

		// The play-ball image and music appear only when playballTimer is exactly 90.
		if (playballTimer == 90)
		{
			spr_ftplayball = new Sprite(0, 0, mPlayballRegion);
			mEngine.getScene().getLayer(17).addEntity(spr_ftplayball);
			if (config.soundOn)
				mPlayball.play();
		}

		// These counters are cleared before InitHitterMode or InitPitcherMode runs, so those calls
		// start from a clean state.
		inningEnd = false;

		continueStrike = 0;
		continueHit = 0;
		continueHomerun = 0;

		continuePitch[0] = 0;
		continuePitch[1] = 0;
		continuePitch[2] = 0;
		continuePitch[3] = 0;
		continuePitchWhat = -1;

		pitchZone[0] = 0;
		pitchZone[1] = 0;
		pitchZone[2] = 0;
		pitchZone[3] = 0;

		fieldModeOn = false;
		inningGetPoint = 0;
		inningLosePoint = 0;
		hitterChangeOn = false;
		changeOn = false;
		comChangePitcherOn = false;
		comPanicHitCount = 0;
		endOfHomerunderby = false;

		// Any gameMode other than 1 or 2 creates no scene sprite and runs no mode setup.
		if (gameMode == 1)
		{
			InitHitterMode();
			setChangeHitterWin();
		}
		else if (gameMode == 2)
		{
			InitPitcherMode();
			setChangePitcherWin();
		}
		// The timer is zeroed after the mode setup, so any time spent there is not counted.
		gameTimer = 0;

		onLoadingRes = false;
	}

	private Sprite			spr_scene;

	private Sprite			spr_popupui;

	private Sprite			spr_field;

	private Sprite			spr_infobar;
	private Sprite			spr_inningtag;
	private Sprite			spr_tutor;
	private Sprite			spr_ftplayball;
}
