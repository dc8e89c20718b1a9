package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private Font mFont;
	private Font mChgFont;

	// 이닝 교체/선수 교체 안내 텍스트 표시용
	private Text[] next_txt = new Text[5];
	private int nextInningADNum;

	private Texture mHelp1Texture;
	private TextureRegion[] mHelpRegion = new TextureRegion[12];
	private Texture mHelp2Texture;

	/**
	 * Packs six 480x320 help pages into each 1024x1024 texture as 2 columns by 3 rows (x 0/480, y
	 * 0/320/640), filling 960x960. A larger page or a seventh slot would need another texture.
	 */
	public void LoadHelpTexture() {
		TextureRegionFactory.setAssetBasePath("grp/");

		mHelp1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHelpRegion[0] = TextureRegionFactory.createFromAsset(mHelp1Texture, this, "help1.png", 0, 0);
		mHelpRegion[1] = TextureRegionFactory.createFromAsset(mHelp1Texture, this, "help2.png", 480, 0);
		mHelpRegion[2] = TextureRegionFactory.createFromAsset(mHelp1Texture, this, "help3.png", 0, 320);
		mHelpRegion[3] = TextureRegionFactory.createFromAsset(mHelp1Texture, this, "help4.png", 480, 320);
		mHelpRegion[4] = TextureRegionFactory.createFromAsset(mHelp1Texture, this, "help5.png", 0, 640);
		mHelpRegion[5] = TextureRegionFactory.createFromAsset(mHelp1Texture, this, "help6.png", 480, 640);
		// Each texture goes to the texture manager once all six regions are placed on it, before
		// any help sprite draws from it.
		mEngine.getTextureManager().loadTextures(mHelp1Texture);

		mHelp2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHelpRegion[6] = TextureRegionFactory.createFromAsset(mHelp2Texture, this, "help7.png", 0, 0);
		mHelpRegion[7] = TextureRegionFactory.createFromAsset(mHelp2Texture, this, "help8.png", 480, 0);
		mHelpRegion[8] = TextureRegionFactory.createFromAsset(mHelp2Texture, this, "help9.png", 0, 320);
		mHelpRegion[9] = TextureRegionFactory.createFromAsset(mHelp2Texture, this, "help10.png", 480, 320);
		mHelpRegion[10] = TextureRegionFactory.createFromAsset(mHelp2Texture, this, "help11.png", 0, 640);
		mHelpRegion[11] = TextureRegionFactory.createFromAsset(mHelp2Texture, this, "help12.png", 480, 640);
		mEngine.getTextureManager().loadTextures(mHelp2Texture);
	}

	private TextureRegion mMainmenuRegion;
	private TextureRegion mOnRegion;
	private TextureRegion mOffRegion;
	private TextureRegion mCheckRegion;
	private TextureRegion mHDSelRegion;

	private Sprite spr_mainmenu;
	private Sprite spr_on;
	private Sprite spr_off;
	private Sprite spr_check;
	private Sprite spr_hdsel;
	private Text[] hd_rec = new Text[4];

	private boolean helpshowOn;
	private int helppage;
	private boolean hdselOn;
	private boolean comChangedPitcher;
	private int hitterbatType;
	private Sprite spr_pic;

	private Music mInningchg;
	private Music mWin;
	private Music mLose;

	private TextureRegion mAdbaseRegion;
	private TextureRegion mYouloseRegion;
	private TextureRegion mYouwinRegion;
	private Sprite spr_adbase;
	private Sprite spr_adinfo;
	private TextureRegion[] mAdinfoRegion;

	teamInfo hometeam;
	teamInfo awayteam;
	inningInfo innings;
	ConfigData config;

	private boolean trainingClear;

	/**
	 * Layers go from back to front: background on 0, sound toggle and difficulty check on 1,
	 * record panel on 2, record numbers on 3. RemoveMainmenuRes must use the same layer numbers.
	 */
	public void LoadMainmenuRes() {
		// 배경화면
		spr_mainmenu = new Sprite(0, 0, mMainmenuRegion);
		// Both sound sprites stay in the scene. Only their visibility changes, so exactly one
		// shows at a time.
		spr_on = new Sprite(getCocosX(399, mOnRegion.getWidth()), getCocosY(118, mOnRegion.getHeight()), mOnRegion);
		spr_off = new Sprite(getCocosX(399, mOffRegion.getWidth()), getCocosY(118, mOffRegion.getHeight()), mOffRegion);

		mEngine.getScene().getLayer(0).addEntity(spr_mainmenu);
		mEngine.getScene().getLayer(1).addEntity(spr_on);
		mEngine.getScene().getLayer(1).addEntity(spr_off);

		if (config.soundOn == true) {
			spr_on.setVisible(true);
			spr_off.setVisible(false);
		} else {
			spr_on.setVisible(false);
			spr_off.setVisible(true);
		}

		helpshowOn = false;
		helppage = 1;

		hitterbatType = 2;
		spr_check = new Sprite(0, 0, mCheckRegion);
		mEngine.getScene().getLayer(1).addEntity(spr_check);
		// Difficulty 1 puts the check at x 51. Any other value puts it at x 165.
		if (config.difficulty == 1)
			spr_check.setPosition(51, 182);
		else
			spr_check.setPosition(165, 182);

		spr_hdsel = new Sprite(0, 0, mHDSelRegion);
		mEngine.getScene().getLayer(2).addEntity(spr_hdsel);
		spr_hdsel.setVisible(false);

		// The four best-homerun records are centred on a 2x2 grid: columns 206 and 347, rows 213
		// and 231. They stay hidden until the record panel opens.
		hd_rec[0] = new Text(0, 0, mChgFont, "" + config.bestHomeruns[0], HorizontalAlign.CENTER);
		hd_rec[0].setColor(0, 0, 0);
		mEngine.getScene().getLayer(3).addEntity(hd_rec[0]);
		hd_rec[0].setPosition(206 -(hd_rec[0].getWidth() / 2), 213 -(hd_rec[0].getHeight() / 2));
		hd_rec[0].setVisible(false);

		hd_rec[1] = new Text(0, 0, mChgFont, "" + config.bestHomeruns[1], HorizontalAlign.CENTER);
		hd_rec[1].setColor(0, 0, 0);
		mEngine.getScene().getLayer(3).addEntity(hd_rec[1]);
		hd_rec[1].setPosition(347 -(hd_rec[1].getWidth() / 2), 213 -(hd_rec[1].getHeight() / 2));
		hd_rec[1].setVisible(false);

		hd_rec[2] = new Text(0, 0, mChgFont, "" + config.bestHomeruns[2], HorizontalAlign.CENTER);
		hd_rec[2].setColor(0, 0, 0);
		mEngine.getScene().getLayer(3).addEntity(hd_rec[2]);
		hd_rec[2].setPosition(206 -(hd_rec[2].getWidth() / 2), 231 -(hd_rec[2].getHeight() / 2));
		hd_rec[2].setVisible(false);

		hd_rec[3] = new Text(0, 0, mChgFont, "" + config.bestHomeruns[3], HorizontalAlign.CENTER);
		hd_rec[3].setColor(0, 0, 0);
		mEngine.getScene().getLayer(3).addEntity(hd_rec[3]);
		hd_rec[3].setPosition(347 -(hd_rec[3].getWidth() / 2), 231 -(hd_rec[3].getHeight() / 2));
		hd_rec[3].setVisible(false);

		hdselOn = false;

		comChangedPitcher = false;
	}

	/**
	 * References are nulled once removed so the System.gc call that follows can free the sprites.
	 */
	public void RemoveMainmenuRes() {
		mEngine.getScene().getLayer(0).removeEntity(spr_mainmenu);
		spr_mainmenu = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_on);
		spr_on = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_off);
		spr_off = null;
		mEngine.getScene().getLayer(1).removeEntity(spr_check);
		spr_check = null;
		mEngine.getScene().getLayer(2).removeEntity(spr_hdsel);
		spr_hdsel = null;
		mEngine.getScene().getLayer(3).removeEntity(hd_rec[0]);
		hd_rec[0] = null;
		mEngine.getScene().getLayer(3).removeEntity(hd_rec[1]);
		hd_rec[1] = null;
		mEngine.getScene().getLayer(3).removeEntity(hd_rec[2]);
		hd_rec[2] = null;
		mEngine.getScene().getLayer(3).removeEntity(hd_rec[3]);
		hd_rec[3] = null;

		System.gc();
	}

	public void LoadNextInningRes() {
		String temps = "";
		int scoreDiff = 0;

		for (int i = 0; i < 4; i++) {
			// These adjustments last only one inning, so they are cleared before each turn begins.
			hometeam.padjall[0][i] = 0; // 조정 능력치 초기화 (이번이닝동안임)
			hometeam.padjall[1][i] = 0; // 조정 능력치 초기화 (이번이닝동안임)
			awayteam.padjall[0][i] = 0; // 조정 능력치 초기화 (이번이닝동안임)
			awayteam.padjall[1][i] = 0; // 조정 능력치 초기화 (이번이닝동안임)
		}

		hometeam.hadjpower[0] = 0;
		hometeam.hadjpower[1] = 0;
		hometeam.hadjctrl[0] = 0;
		hometeam.hadjctrl[1] = 0;
		awayteam.hadjpower[0] = 0;
		awayteam.hadjpower[1] = 0;
		awayteam.hadjctrl[0] = 0;
		awayteam.hadjctrl[1] = 0;

		// 경기에 영향을 미치는 능력치 조정요소들을 초기화
		hometeam.hcondition[0] = 50;
		hometeam.hcondition[1] = 50;
		awayteam.hcondition[0] = 50;
		awayteam.hcondition[1] = 50;

		hometeam.pcondition[0] = 50;
		hometeam.pcondition[1] = 50;
		awayteam.pcondition[0] = 50;
		awayteam.pcondition[1] = 50;

		comChangedPitcher = false;

		// Turn 2 is followed by turn 1 of the next inning, so inningNum only goes up after both
		// turns are played.
		if (innings.inningTurn == 2) {
			innings.inningTurn = 1;
			innings.inningNum++;
		} else {
			innings.inningTurn = 2;
		}

		// scoreDiff stays 0 on a tie, so a tie never counts as a cold game.
		if (innings.hometeamScore > innings.awayteamScore)
			scoreDiff = innings.hometeamScore - innings.awayteamScore;
		if (innings.hometeamScore < innings.awayteamScore)
			scoreDiff = innings.awayteamScore - innings.hometeamScore;

		// 경기 종료(10점차 이상은 콜드게임) 판정, 아니면 연습모드 결과 또는 이닝 교체 광고 표시
		nextInningADNum = -1;
		// The game ends when the home side leads after the top of the 3rd (the bottom is not
		// needed), when the 3rd inning is over, or on a 10-run gap such as 12 to 2. A tied score
		// never ends it, so play goes into more innings.
		if (((innings.inningNum == 3 && innings.inningTurn == 2 && innings.hometeamScore > innings.awayteamScore) || (innings.inningNum > 3 && innings.inningTurn == 1) || (scoreDiff >= 10)) && innings.hometeamScore != innings.awayteamScore) {
			// Win or lose is judged from the user's side, so the same score shows the opposite
			// picture when the user controls the away team.
			if (hometeam.userCtrl) {
				if (innings.hometeamScore > innings.awayteamScore) {
					spr_pic = new Sprite(0, 0, mYouwinRegion);
					mEngine.getScene().getLayer(1).addEntity(spr_pic);
					if (config.soundOn == true)
						mWin.play();
					if (scoreDiff >= 10)
						temps = "Cold Game!";
				} else if (innings.hometeamScore < innings.awayteamScore) {
					spr_pic = new Sprite(0, 0, mYouloseRegion);
					mEngine.getScene().getLayer(1).addEntity(spr_pic);
					if (config.soundOn == true)
						mLose.play();
					if (scoreDiff >= 10)
						temps = "Cold Game!";
				}
			} else {
				if (innings.hometeamScore > innings.awayteamScore) {
					spr_pic = new Sprite(0, 0, mYouloseRegion);
					mEngine.getScene().getLayer(1).addEntity(spr_pic);
					if (config.soundOn == true)
						mLose.play();
					if (scoreDiff >= 10)
						temps = "Cold Game!";
				} else if (innings.hometeamScore < innings.awayteamScore) {
					spr_pic = new Sprite(0, 0, mYouwinRegion);
					mEngine.getScene().getLayer(1).addEntity(spr_pic);
					if (config.soundOn == true)
						mWin.play();
					if (scoreDiff >= 10)
						temps = "Cold Game!";
				}
			}
		} else {
			if (innings.inningNum > 3) {
				// The value indexes mAdinfoRegion directly, so that array must cover every value
				// RAND(4) can return.
				nextInningADNum = RAND(4);
				spr_adbase = new Sprite(0, 0, mAdbaseRegion);
				mEngine.getScene().getLayer(1).addEntity(spr_adbase);
				// The ad panel sits at x 235 (12 + 223) over the ad base on layer 1.
				spr_adinfo = new Sprite(12 + 223, 0, mAdinfoRegion[nextInningADNum]);
				mEngine.getScene().getLayer(2).addEntity(spr_adinfo);
				if (config.soundOn == true)
					mInningchg.play();
			} else {
				if (innings.trainingOn) {
					if (trainingClear == true) {
						temps = "Training Cleared!";
						if (config.soundOn == true)
							mWin.play();
					} else {
						temps = "Training Failed!";
						if (config.soundOn == true)
							mLose.play();
					}
				} else {
					nextInningADNum = RAND(4);
					spr_adbase = new Sprite(0, 0, mAdbaseRegion);
					mEngine.getScene().getLayer(1).addEntity(spr_adbase);
					spr_adinfo = new Sprite(12 + 223, 0, mAdinfoRegion[nextInningADNum]);
					mEngine.getScene().getLayer(2).addEntity(spr_adinfo);
					if (config.soundOn == true)
						mInningchg.play();
				}
			}
		}

		// Five copies of one string: four offset one pixel left, right, up and down, plus a centre
		// copy in the other colour, which draws an outline. A cold game puts white text with a
		// black outline near the top left. Otherwise the text is black with a white outline,
		// centred on (240, 160).
		if (scoreDiff >= 10) {
			next_txt[0] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[0].setColor(0, 0, 0);
			mEngine.getScene().getLayer(3).addEntity(next_txt[0]);
			next_txt[0].setPosition(23, 21);
	
			next_txt[1] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[1].setColor(0, 0, 0);
			mEngine.getScene().getLayer(3).addEntity(next_txt[1]);
			next_txt[1].setPosition(25, 21);
	
			next_txt[2] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[2].setColor(0, 0, 0);
			mEngine.getScene().getLayer(3).addEntity(next_txt[2]);
			next_txt[2].setPosition(24, 20);
	
			next_txt[3] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[3].setColor(0, 0, 0);
			mEngine.getScene().getLayer(3).addEntity(next_txt[3]);
			next_txt[3].setPosition(24, 22);
	
			next_txt[4] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[4].setColor(1, 1, 1);
			mEngine.getScene().getLayer(3).addEntity(next_txt[4]);
			next_txt[4].setPosition(24, 21);			
		} else {
			// The five texts are always created, even when temps stays empty, because the remove
			// method takes all five off without checking.
			next_txt[0] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[0].setColor(1, 1, 1);
			mEngine.getScene().getLayer(3).addEntity(next_txt[0]);
			next_txt[0].setPosition(239 -(next_txt[0].getWidth() / 2), 160 -(next_txt[0].getHeight() / 2));
	
			next_txt[1] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[1].setColor(1, 1, 1);
			mEngine.getScene().getLayer(3).addEntity(next_txt[1]);
			next_txt[1].setPosition(241 -(next_txt[1].getWidth() / 2), 160 -(next_txt[1].getHeight() / 2));
	
			next_txt[2] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[2].setColor(1, 1, 1);
			mEngine.getScene().getLayer(3).addEntity(next_txt[2]);
			next_txt[2].setPosition(240 -(next_txt[2].getWidth() / 2), 159 -(next_txt[2].getHeight() / 2));
	
			next_txt[3] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[3].setColor(1, 1, 1);
			mEngine.getScene().getLayer(3).addEntity(next_txt[3]);
			next_txt[3].setPosition(240 -(next_txt[3].getWidth() / 2), 161 -(next_txt[3].getHeight() / 2));
	
			next_txt[4] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			next_txt[4].setColor(0, 0, 0);
			mEngine.getScene().getLayer(3).addEntity(next_txt[4]);
			next_txt[4].setPosition(240 -(next_txt[4].getWidth() / 2), 160 -(next_txt[4].getHeight() / 2));
		}
	}

	public void RemoveNextInningRes() {
		// spr_pic is removed only when nextInningADNum is -1. The ad base and panel are removed
		// otherwise.
		if (nextInningADNum == -1) {
			mEngine.getScene().getLayer(1).removeEntity(spr_pic);
			spr_pic = null;
		} else {
			mEngine.getScene().getLayer(1).removeEntity(spr_adbase);
			spr_adbase = null;
			mEngine.getScene().getLayer(2).removeEntity(spr_adinfo);
			spr_adinfo = null;
		}

		mEngine.getScene().getLayer(3).removeEntity(next_txt[0]);
		next_txt[0] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[1]);
		next_txt[1] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[2]);
		next_txt[2] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[3]);
		next_txt[3] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[4]);
		next_txt[4] = null;

		System.gc();
	}

	private int changeWhat;

	public void LoadChangePlayerRes() {
		String temps = "";
		if (changeWhat == 1)
			temps = "Change Pitcher!";
		else
			temps = "Next Hitter!";

		// Same five-copy outline as the inning text, centred on (240, 160). changeWhat 1 shows the
		// pitcher message, and any other value shows the hitter message.
		next_txt[0] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		next_txt[0].setColor(1, 1, 1);
		mEngine.getScene().getLayer(3).addEntity(next_txt[0]);
		next_txt[0].setPosition(239 -(next_txt[0].getWidth() / 2), 160 -(next_txt[0].getHeight() / 2));

		next_txt[1] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		next_txt[1].setColor(1, 1, 1);
		mEngine.getScene().getLayer(3).addEntity(next_txt[1]);
		next_txt[1].setPosition(241 -(next_txt[1].getWidth() / 2), 160 -(next_txt[1].getHeight() / 2));

		next_txt[2] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		next_txt[2].setColor(1, 1, 1);
		mEngine.getScene().getLayer(3).addEntity(next_txt[2]);
		next_txt[2].setPosition(240 -(next_txt[2].getWidth() / 2), 159 -(next_txt[2].getHeight() / 2));

		next_txt[3] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		next_txt[3].setColor(1, 1, 1);
		mEngine.getScene().getLayer(3).addEntity(next_txt[3]);
		next_txt[3].setPosition(240 -(next_txt[3].getWidth() / 2), 161 -(next_txt[3].getHeight() / 2));

		next_txt[4] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		next_txt[4].setColor(0, 0, 0);
		mEngine.getScene().getLayer(3).addEntity(next_txt[4]);
		next_txt[4].setPosition(240 -(next_txt[4].getWidth() / 2), 160 -(next_txt[4].getHeight() / 2));
	}

	public void RemoveChangePlayerRes() {
		mEngine.getScene().getLayer(3).removeEntity(next_txt[0]);
		next_txt[0] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[1]);
		next_txt[1] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[2]);
		next_txt[2] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[3]);
		next_txt[3] = null;
		mEngine.getScene().getLayer(3).removeEntity(next_txt[4]);
		next_txt[4] = null;

		System.gc();
	}

}
