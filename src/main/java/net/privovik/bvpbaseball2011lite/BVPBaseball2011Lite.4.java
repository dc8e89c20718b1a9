package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Main game activity.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants
{
	//==========================================================================
	// Texture
	//==========================================================================
	private Texture mGame1Texture;
	private Texture mGame2Texture;
	private Texture mGame3Texture;
	private Texture mHitter1Texture;
	private Texture mHitter2Texture;
	private Texture mMainmenuTexture;
	private Texture mNextInningTexture;
	private Texture mTutor2Texture;
	private Texture mTutorTexture;

	//==========================================================================
	// Sub-Texture Region
	//==========================================================================
	private TextureRegion mAdbaseRegion;
	private TextureRegion[] mAdinfoRegion;
	private TextureRegion mAthleticEditRegion;
	private TextureRegion mBallRegion;
	private TextureRegion mBangRegion;
	private TextureRegion mBatballCurRegion;
	private TextureRegion mBatBigRRegion;
	private TextureRegion mBatBigLRegion;
	private TextureRegion[] mBatcursRegion;
	private TextureRegion mBatHinfowinRegion;
	private TextureRegion mBatPinfowinRegion;
	private TextureRegion mBattingFieldRegion;
	private TextureRegion mBatZoneRegion;
	private TextureRegion mCheckRegion;
	private TextureRegion mChangehitterRegion;
	private TextureRegion mChangepitcherRegion;
	private TextureRegion[] mControlwordRegion;
	private TextureRegion[] mConditionRegion = new TextureRegion[5];
	private TextureRegion mEBatbigLRegion;
	private TextureRegion mEBatbigRRegion;
	private TextureRegion mFieldzoneRegion;
	private TextureRegion[] mFTJudgeRegion = new TextureRegion[10];
	private TextureRegion mFullinfoRegion;
	private TextureRegion[] mGradeRegion = new TextureRegion[5];
	private TextureRegion mGuesszoneRegion;
	private TextureRegion mHDSelRegion;
	private TextureRegion mHittedballRegion;
	private TextureRegion mHittedshadowRegion;
	private TextureRegion[] mInfobarRegion = new TextureRegion[2];
	private TextureRegion mMainmenuRegion;
	private TextureRegion mFieldWLHitterRegion;
	private TextureRegion mFieldWPitcherRegion;
	private TextureRegion mFieldRLHitterRegion;
	private TextureRegion mFieldRRHitterRegion;
	private TextureRegion mFieldRPitcherRegion;
	private TextureRegion mFieldWRHitterRegion;
	private TextureRegion mNextInningRegion;
	private TextureRegion mOffRegion;
	private TextureRegion mOnRegion;
	private TextureRegion[] mSPEffectRegion;
	private TextureRegion mPlayballRegion;
	private TextureRegion mPitchcircleStartRegion;
	private TextureRegion mPitchFieldRegion;
	private TextureRegion mPitchHinfowinRegion;
	private TextureRegion mPitchPinfowinRegion;
	private TextureRegion mPitchSelwinRegion;
	private TextureRegion[] mPitchtypeRegion = new TextureRegion[8];
	private TextureRegion mPitchzoneRegion;
	private TextureRegion mPointbaseRegion;
	private TextureRegion mPointgaugeRegion;
	private TextureRegion mPopupUIRegion;
	private TextureRegion mPowerbatcurRegion;
	private TextureRegion mQDefaultRegion;
	private TextureRegion mQHomeawayRegion;
	private TextureRegion mRedlightRegion;
	private TextureRegion mShadowBallRegion;
	private TextureRegion mSimplehelpRegion;
	private TextureRegion mTagchoRegion;
	private TextureRegion mTagmalRegion;
	private TextureRegion mTitleRegion;
	private TextureRegion[] mTutorPZoneRegion;
	private TextureRegion[] mTutorialPitchRegion;
	private TextureRegion mTutorialwinRegion;
	private TextureRegion[] mTutorialBatRegion;
	private TextureRegion mUIBattypeRegion;
	private TextureRegion mUITournamentRegion;
	private TextureRegion mYouchampRegion;
	private TextureRegion mYouloseRegion;
	private TextureRegion mYouwinRegion;

	private TextureRegion mPitchOverLRegion[];
	private TextureRegion mPitchOverRRegion[];
	private TextureRegion mBathitBigLRegion[];
	private TextureRegion mBathitBigRRegion[];
	private TextureRegion mEBathitBigRRegion[];
	private TextureRegion mEBathitBigLRegion[];
	private TextureRegion mEPitchoverLRegion[];
	private TextureRegion mEPitchoverRRegion[];
	private TextureRegion mBatredBigRRegion[];
	private TextureRegion mBatredBigLRegion[];
	private TextureRegion mEBatredBigRRegion[];
	private TextureRegion mEBatredBigLRegion[];

	//==========================================================================
	// 리소스 로드
	//==========================================================================
	public void LoadPreRes()
	{
		// Every asset name below is resolved under "grp/" in the APK assets, so this must run
		// before the first createFromAsset call. Each texture block follows the same order: create
		// a 1024x1024 atlas, place its regions at fixed pixel offsets, then queue the atlas for
		// loading.
		TextureRegionFactory.setAssetBasePath("grp/");

		//==========================================================================
		// 메인메뉴
		//==========================================================================
		mMainmenuTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  //1024사용
		// Full-screen panels sit on a 481x321 grid: column x=0 or x=481, rows y=0, 321 and 642. A
		// panel wider than 481 or taller than 321 would run into its neighbour in this atlas.
		mFullinfoRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "fullinfo.png", 0, 0);
		mMainmenuRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "titlemenu.png", 0, 321);
		mHDSelRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "UI_homerunder.png", 0, 642);
		mOnRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "sound_on.png", 0, 963);
		mOffRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "sound_off.png", 106, 963);
		mCheckRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "level_check.png", 213, 963);
		mYouchampRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "youchamp.png", 481, 0);
		mSimplehelpRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "simple_help.png", 481, 321);
		mBattingFieldRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "batting_field.png", 481, 642);
		// Small sprites share the strip starting at y=988. Each x offset must stay clear of the
		// previous sprite's width, for example hittedball at x=0 must be at most 7 px wide.
		mHittedballRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "hittedball.png", 0, 988);
		mHittedshadowRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "hittedshadow.png", 7, 988);
		mPointbaseRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "point_base.png", 22, 988);
		mPointgaugeRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "point_gauge.png", 34, 988);
		// The two info-bar variants are stacked 15 px apart at x=250 (y=963 and y=978).
		mInfobarRegion[0] = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "infobar.png", 250, 963);
		mInfobarRegion[1] = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "infobar2.png", 250, 978);
		mTagchoRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "tag_cho.png", 112, 988);
		mTagmalRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "tag_mal.png", 112, 997);
		mRedlightRegion = TextureRegionFactory.createFromAsset(mMainmenuTexture, this, "redlight.png", 123, 988);
		// Queue the atlas only after all of its regions have been added. Regions placed after this
		// call are not part of this load request.
		mEngine.getTextureManager().loadTextures(mMainmenuTexture);

		//==========================================================================
		// 다음 이닝
		//==========================================================================
		mNextInningTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Uses the same 481x321 panel grid as the main-menu atlas.
		mYouwinRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "youwin.png", 0, 0);
		mYouloseRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "youlose.png", 481, 0);
		mNextInningRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "next_inning.png", 0, 321);
		mAthleticEditRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "athletics_edit.png", 481, 321);
		mQDefaultRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "q_default.png", 0, 642);
		mQHomeawayRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "q_homeaway.png", 201, 642);
		mUITournamentRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "UI_tournament.png", 402, 642);
		mBatHinfowinRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "bat_hinfowin.png", 0, 776);
		mBatPinfowinRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "bat_pinfowin.png", 106, 776);
		mUIBattypeRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "UI_battingtype.png", 212, 776);
		mTutorialwinRegion = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "tutorial_win.png", 0, 873);

		int i;
		for (i = 0; i < 8; i++) {
			// pitchtype_1..8 map to indices 0..7 in a column at x=962, 21 px apart: y=0, 21, ...,
			// 147. Each image must be at most 21 px tall and 62 px wide (1024-962).
			mPitchtypeRegion[i] = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "pitchtype_" + (i + 1) + ".png", 962, 0 + i * 21);
		}

		for (i = 0; i < 5; i++) {
			// A 3-column grid of 19 px cells under the pitch types. i=0..2 go to (962,168),
			// (981,168), (1000,168), and i=3,4 go to (962,187), (981,187). The last row ends above
			// y=206, where the condition icons start.
			mGradeRegion[i] = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "grade_" + (i + 1) + ".png", 962 + ((i % 3) * 19), 168 + ((i / 3) * 19));
		}

		for (i = 0; i < 10; i++) {
			// ft_judge1..10 form a column at x=883, 28 px apart, from y=642 to y=894.
			mFTJudgeRegion[i] = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "ft_judge" + (i + 1) + ".png", 883, 642 + (i * 28));
		}
		for (i = 0; i < 5; i++) {
			// A 2-column grid of 22 px cells. i=0 goes to (962,206), i=1 to (984,206), i=2 to
			// (962,228), i=3 to (984,228) and i=4 to (962,250).
			mConditionRegion[i] = TextureRegionFactory.createFromAsset(mNextInningTexture, this, "con_" + (i + 1) + ".png", 962 + ((i % 2) * 22), 206 + ((i / 2) * 22));
		}

		mEngine.getTextureManager().loadTextures(mNextInningTexture);

		//==========================================================================
		// 타자1
		//==========================================================================
		mHitter1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Frame index n loads file n+1, so bathit_bigL1..11 go to indices 0..10. Offsets are
		// hand-packed, so a frame's width is bounded by the next x, for example frame 0 by 152.
		mBathitBigLRegion[0] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL1.png", 0, 0);
		mBathitBigLRegion[1] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL2.png", 152, 0);
		mBathitBigLRegion[2] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL3.png", 260, 0);
		mBathitBigLRegion[3] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL4.png", 400, 0);
		mBathitBigLRegion[4] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL5.png", 532, 0);
		mBathitBigLRegion[5] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL6.png", 648, 0);
		mBathitBigLRegion[6] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL7.png", 780, 0);
		mBathitBigLRegion[7] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL8.png", 916, 0);
		mBathitBigLRegion[8] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL9.png", 0, 319);
		mBathitBigLRegion[9] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL10.png", 186, 319);
		mBathitBigLRegion[10] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "bathit_bigL11.png", 466, 319);
		// Pitch-over frames 0..12 live in this atlas, and frames 13 and 14 live in the game 1
		// atlas. The array must therefore hold at least 15 entries.
		mPitchOverLRegion[0] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L1.png", 638, 319);
		mPitchOverLRegion[1] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L2.png", 749, 319);
		mPitchOverLRegion[2] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L3.png", 848, 319);
		mPitchOverLRegion[3] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L4.png", 638, 528);
		mPitchOverLRegion[4] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L5.png", 793, 528);
		mPitchOverLRegion[5] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L6.png", 890, 528);
		mPitchOverLRegion[6] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L7.png", 0, 737);
		mPitchOverLRegion[7] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L8.png", 101, 737);
		mPitchOverLRegion[8] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L9.png", 256, 737);
		mPitchOverLRegion[9] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L10.png", 411, 737);
		mPitchOverLRegion[10] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L11.png", 522, 737);
		mPitchOverLRegion[11] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L12.png", 599, 737);
		mPitchOverLRegion[12] = TextureRegionFactory.createFromAsset(mHitter1Texture, this, "pichover_L13.png", 754, 737);

		mEngine.getTextureManager().loadTextures(mHitter1Texture);

		//==========================================================================
		// 타자2
		//==========================================================================
		mHitter2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// This block mirrors the left-handed layout offset for offset. Only the file names differ,
		// and they use a lowercase "r" (bigr, pichover_r). Asset names must match the files
		// exactly, including case.
		mBathitBigRRegion[0] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr1.png", 0, 0);
		mBathitBigRRegion[1] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr2.png", 152, 0);
		mBathitBigRRegion[2] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr3.png", 260, 0);
		mBathitBigRRegion[3] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr4.png", 400, 0);
		mBathitBigRRegion[4] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr5.png", 532, 0);
		mBathitBigRRegion[5] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr6.png", 648, 0);
		mBathitBigRRegion[6] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr7.png", 780, 0);
		mBathitBigRRegion[7] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr8.png", 916, 0);
		mBathitBigRRegion[8] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr9.png", 0, 319);
		mBathitBigRRegion[9] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr10.png", 186, 319);
		mBathitBigRRegion[10] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "bathit_bigr11.png", 466, 319);
		// Same split as the left side: indices 0..12 here, 13 and 14 in the game 1 atlas.
		mPitchOverRRegion[0] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r1.png", 638, 319);
		mPitchOverRRegion[1] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r2.png", 749, 319);
		mPitchOverRRegion[2] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r3.png", 848, 319);
		mPitchOverRRegion[3] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r4.png", 638, 528);
		mPitchOverRRegion[4] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r5.png", 793, 528);
		mPitchOverRRegion[5] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r6.png", 890, 528);
		mPitchOverRRegion[6] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r7.png", 0, 737);
		mPitchOverRRegion[7] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r8.png", 101, 737);
		mPitchOverRRegion[8] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r9.png", 256, 737);
		mPitchOverRRegion[9] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r10.png", 411, 737);
		mPitchOverRRegion[10] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r11.png", 522, 737);
		mPitchOverRRegion[11] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r12.png", 599, 737);
		mPitchOverRRegion[12] = TextureRegionFactory.createFromAsset(mHitter2Texture, this, "pichover_r13.png", 754, 737);

		mEngine.getTextureManager().loadTextures(mHitter2Texture);

		//==========================================================================
		// 게임1
		//==========================================================================
		mGame1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This is the only JPEG in these atlases, so the region has no alpha.
		mFieldzoneRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "fieldzone.jpg", 0, 0);
		mPitchFieldRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pitch_field.png", 0, 481);
		mPlayballRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "play_ball.png", 481, 481);

		// These four frames complete the pitch-over arrays started in the hitter atlases. They are
		// placed here because the hitter atlases are filled from y=737 down.
		mPitchOverLRegion[13] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pichover_L14.png", 0, 802);
		mPitchOverLRegion[14] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pichover_L15.png", 155, 802);
		mPitchOverRRegion[13] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pichover_r14.png", 274, 802);
		mPitchOverRRegion[14] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pichover_r15.png", 429, 802);

		mBatBigLRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bat_bigL.png", 548, 802);
		mBatBigRRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bat_bigr.png", 548, 845);
		
		mPowerbatcurRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "powerbatcur.png", 654, 831);
		mBallRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ball.png", 670, 831);
		mShadowBallRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "shadow_ball.png", 683, 831);
		mBatballCurRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bat_ballcur4.png", 704, 831);
		mBatZoneRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bat_zone.png", 548, 888);
		mBangRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bang.png", 614, 888);

		mFieldWPitcherRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "field_wpitcher.png", 714, 831);
		mFieldRPitcherRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "field_rpitcher.png", 726, 831);
		mFieldWLHitterRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "field_wlhitter.png", 738, 831);
		mFieldWRHitterRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "field_wrhitter.png", 754, 831);
		mFieldRLHitterRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "field_rlhitter.png", 770, 831);
		mFieldRRHitterRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "field_rrhitter.png", 786, 831);
		mPitchHinfowinRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pich_hinfowin.png", 680, 866);
		mPitchPinfowinRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pich_pinfowin.png", 680, 921);
		mGuesszoneRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "guesszone.png", 802, 831);
		mPitchSelwinRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pich_selwin.png", 829, 167);
		mPitchcircleStartRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pitchcircle_start.png", 721, 341);
		mPitchzoneRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "pich_zone.png", 847, 341);

		for (i = 0; i < 6; i++) {
			// batcurs1..6 sit 37 px apart at x=654, 691, 728, 765, 802 and 839 on row y=802. The
			// sprites at y=831 start below them, so each cursor must fit in 37x29.
			mBatcursRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "batcurs" + (i + 1) + ".png", 654 + (i * 37), 802);
		}

		// Indices 5..7 of this array are loaded into the game 1 atlas, and indices 0..4 into the
		// game 2 atlas below. Both atlases must be loaded before any of these frames are drawn.
		mEBathitBigRRegion[5] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ebathit_bigr6.png", 721, 0);
		mEBathitBigRRegion[6] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ebathit_bigr7.png", 899, 0);
		mEBathitBigRRegion[7] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ebathit_bigr8.png", 721, 167);

		mTutorPZoneRegion[0] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "tutor_pzone1.png", 898, 341);
		mTutorPZoneRegion[1] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "tutor_pzone2.png", 949, 341);
		// At x=1000 this region must be at most 24 px wide to stay inside the 1024 px atlas.
		mTutorPZoneRegion[2] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "tutor_pzone3.png", 1000, 341);

		for (i = 0; i < 5; i++) {
			// A 2-column grid of 87x19 cells. i=0 goes to (833,831), i=1 to (920,831), i=2 to
			// (833,850), i=3 to (920,850) and i=4 to (833,869).
			mControlwordRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "control_word_" + (i + 1) + ".png", 833 + ((i % 2) * 87), 831 + ((i / 2) * 19));
		}

		mEngine.getTextureManager().loadTextures(mGame1Texture);

		//==========================================================================
		// 게임2
		//==========================================================================
		mGame2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The left and right red-bat sets use identical x offsets. The right set sits 319 px lower
		// (y=0 versus y=319).
		mBatredBigLRegion[0] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL1.png", 0, 0);
		mBatredBigLRegion[1] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL2.png", 162, 0);
		mBatredBigLRegion[2] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL3.png", 308, 0);
		mBatredBigLRegion[3] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL4.png", 440, 0);
		mBatredBigLRegion[4] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL5.png", 554, 0);
		mBatredBigLRegion[5] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL6.png", 652, 0);
		mBatredBigLRegion[6] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigL7.png", 764, 0);

		mBatredBigRRegion[0] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr1.png", 0, 319);
		mBatredBigRRegion[1] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr2.png", 162, 319);
		mBatredBigRRegion[2] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr3.png", 308, 319);
		mBatredBigRRegion[3] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr4.png", 440, 319);
		mBatredBigRRegion[4] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr5.png", 554, 319);
		mBatredBigRRegion[5] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr6.png", 652, 319);
		mBatredBigRRegion[6] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "batred_bigr7.png", 764, 319);

		// ebathit_bigL1..8 map to indices 0..7 along row y=762.
		mEBathitBigLRegion[0] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL1.png", 0, 762);
		mEBathitBigLRegion[1] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL2.png", 110, 762);
		mEBathitBigLRegion[2] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL3.png", 186, 762);
		mEBathitBigLRegion[3] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL4.png", 272, 762);
		mEBathitBigLRegion[4] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL5.png", 348, 762);
		mEBathitBigLRegion[5] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL6.png", 422, 762);
		mEBathitBigLRegion[6] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL7.png", 600, 762);
		mEBathitBigLRegion[7] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigL8.png", 720, 762);

		// These are indices 0..4 of the set. Indices 5..7 were placed in the game 1 atlas.
		mEBathitBigRRegion[0] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigr1.png", 828, 638);
		mEBathitBigRRegion[1] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigr2.png", 938, 638);
		mEBathitBigRRegion[2] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigr3.png", 828, 805);
		mEBathitBigRRegion[3] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigr4.png", 914, 805);
		mEBathitBigRRegion[4] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "ebathit_bigr5.png", 916, 0);

		// 16 frames per side, 49 px apart: x=0, 49, ..., 735. Left frames use row y=638 and right
		// frames use row y=700, so each frame must fit in 49x62.
		for (i = 0; i < 16; i++) {
			mEPitchoverLRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "epichover_l" + (i + 1) + ".png", 0 + (i * 49), 638);
			mEPitchoverRRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "epichover_r" + (i + 1) + ".png", 0 + (i * 49), 700);
		}
		
		mEngine.getTextureManager().loadTextures(mGame2Texture);

		//==========================================================================
		// 게임3
		//==========================================================================
		mGame3Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Left and right enemy red-bat sets share x offsets. The right set sits 167 px lower.
		mEBatredBigLRegion[0] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigL1.png", 0, 0);
		mEBatredBigLRegion[1] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigL2.png", 116, 0);
		mEBatredBigLRegion[2] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigL3.png", 226, 0);
		mEBatredBigLRegion[3] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigL4.png", 332, 0);
		mEBatredBigLRegion[4] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigL5.png", 438, 0);
		mEBatredBigLRegion[5] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigL6.png", 544, 0);
		
		mEBatredBigRRegion[0] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigr1.png", 0, 167);
		mEBatredBigRRegion[1] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigr2.png", 116, 167);
		mEBatredBigRRegion[2] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigr3.png", 226, 167);
		mEBatredBigRRegion[3] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigr4.png", 332, 167);
		mEBatredBigRRegion[4] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigr5.png", 438, 167);
		mEBatredBigRRegion[5] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebatred_bigr6.png", 544, 167);

		mEBatbigLRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebat_bigL.png", 654, 0);
		mEBatbigRRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "ebat_bigr.png", 654, 167);

		// Only the even-numbered effect files are loaded, in order. sp_effect2, 4, 6 and 8 map to
		// indices 0..3.
		mSPEffectRegion[0] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "sp_effect2.png", 0, 334);
		mSPEffectRegion[1] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "sp_effect4.png", 289, 334);
		mSPEffectRegion[2] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "sp_effect6.png", 578, 334);
		mSPEffectRegion[3] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "sp_effect8.png", 0, 486);

		// Tutorial pitch pages 0 and 1 are in this atlas, and pages 2 and 3 are in the tutorial
		// atlas below.
		mTutorialPitchRegion[0] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "tutorial_pitch1.png", 0, 638);
		mTutorialPitchRegion[1] = TextureRegionFactory.createFromAsset(mGame3Texture, this, "tutorial_pitch2.png", 481, 638);

		mPopupUIRegion = TextureRegionFactory.createFromAsset(mGame3Texture, this, "popup_ui.png", 289, 486);

		mEngine.getTextureManager().loadTextures(mGame3Texture);

		//==========================================================================
		// 튜토리얼
		//==========================================================================
		mTutorTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tutorial bat pages 0 and 1 are here, and page 2 is in the second tutorial atlas.
		mTutorialBatRegion[0] = TextureRegionFactory.createFromAsset(mTutorTexture, this, "tutorial_bat1.png", 0, 0);
		mTutorialBatRegion[1] = TextureRegionFactory.createFromAsset(mTutorTexture, this, "tutorial_bat2.png", 481, 0);
		// These complete the tutorial pitch array started in the game 3 atlas. It must hold at
		// least four entries.
		mTutorialPitchRegion[2] = TextureRegionFactory.createFromAsset(mTutorTexture, this, "tutorial_pitch3.png", 0, 321);
		mTutorialPitchRegion[3] = TextureRegionFactory.createFromAsset(mTutorTexture, this, "tutorial_pitch4.png", 481, 321);
		mChangehitterRegion = TextureRegionFactory.createFromAsset(mTutorTexture, this, "change_hitter.png", 0, 642);
		mChangepitcherRegion = TextureRegionFactory.createFromAsset(mTutorTexture, this, "change_pitcher.png", 481, 642);
		mEngine.getTextureManager().loadTextures(mTutorTexture);

		//==========================================================================
		// 튜토리얼2, 타이틀, 광고
		//==========================================================================
		mTutor2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This is the last tutorial bat page (index 2). The first two are in the tutorial atlas.
		mTutorialBatRegion[2] = TextureRegionFactory.createFromAsset(mTutor2Texture, this, "tutorial_bat3.png", 0, 0);
		mTitleRegion = TextureRegionFactory.createFromAsset(mTutor2Texture, this, "title.png", 481, 0);
		mAdbaseRegion = TextureRegionFactory.createFromAsset(mTutor2Texture, this, "adbase.png", 0, 321);
		for (i = 0; i < 4; i++) {
			// adinfo1..4 map to indices 0..3 in a row at y=642: x=0, 246, 492, 738. Each must be
			// at most 246 px wide, and the last one at most 286 px (1024-738).
			mAdinfoRegion[i] = TextureRegionFactory.createFromAsset(mTutor2Texture, this, "adinfo" + (i + 1) + ".png", 0 + (i * 246), 642);
		}
		
		mEngine.getTextureManager().loadTextures(mTutor2Texture);
	}

}
