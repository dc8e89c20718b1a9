package net.privovik.bvpbaseball2011lite;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import com.google.ads.AdView;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * LayoutGameActivity builds its view from the XML layout named by getLayoutID rather than creating
 * its own surface.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener,Constants {

	// set camera
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;

	// ad
	private AdView ad;

	private float scrSx;
	private float scrSy;

	@Override
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// This id must name a view inside the layout returned by getLayoutID.
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	private Camera mCamera;

	@Override
	public Engine onLoadEngine() {
		// The camera is kept in a field because the same object is handed to EngineOptions. Its
		// 480x320 size is the coordinate space for every sprite position.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// setNeedsMusic(true) turns on the engine's music manager, which every Music field in this
		// class needs. The first argument asks for full screen. RatioResolutionPolicy keeps the
		// 480:320 (3:2) shape, so a screen with another shape gets bars rather than a stretched
		// scene.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true));
	}

	// ===========================================================
	// Fields
	// ===========================================================
	// Texture
	private Texture mMainmenuTexture;
	private Texture mFontTexture;
	private Font mFont;
	private Font mChgFont;
	private Texture mChgFontTexture;
	private Texture mGame1Texture;
	private Texture mGame2Texture;
	private Texture mGame3Texture;
	private Texture mHelp1Texture;
	private Texture mHelp2Texture;
	private Texture mHitter1Texture;
	private Texture mHitter2Texture;
	private Texture mTutorTexture;
	private Texture mTutor2Texture;

	private float adjSx; // picture adjust factor
	private float adjSy;

	// Region
	private TextureRegion mMainmenuRegion;
	private TextureRegion mSimplehelpRegion;
	/**
	 * The count must stay equal to spr_help (12). Region and sprite arrays start with every
	 * element null.
	 */
	private TextureRegion mHelpRegion[] = new TextureRegion[12];
	private TextureRegion mQDefaultRegion;
	private TextureRegion mQHomeawayRegion;
	private TextureRegion mBatZoneRegion;
	private Music mMisshit;
	private TextureRegion mYouwinRegion;
	private TextureRegion mYouloseRegion;
	private TextureRegion mBatballCurRegion;
	private TextureRegion mOnRegion;
	private TextureRegion mOffRegion;
	private TextureRegion mBatPinfowinRegion;
	private TextureRegion mBatHinfowinRegion;
	private TextureRegion mTutorialwinRegion;
	/**
	 * Two entries, so valid indexes are 0 and 1.
	 */
	private TextureRegion mInfobarRegion[] = new TextureRegion[2];
	private TextureRegion mRedlightRegion;
	private TextureRegion mTagmalRegion;
	private TextureRegion mTagchoRegion;
	private TextureRegion mHDSelRegion;
	private TextureRegion mAdbaseRegion;
	private TextureRegion mHittedballRegion;
	private TextureRegion mUIBattypeRegion;
	private TextureRegion mPitchSelwinRegion;
	private TextureRegion mYouchampRegion;
	private TextureRegion mFieldzoneRegion;
	private TextureRegion mPitchzoneRegion;
	private TextureRegion mPowerbatcurRegion;
	private TextureRegion mGuesszoneRegion;
	private TextureRegion mFieldWLHitterRegion;
	private TextureRegion mFieldWRHitterRegion;
	private TextureRegion mFieldRLHitterRegion;
	private TextureRegion mFieldRRHitterRegion;
	private TextureRegion mFieldWPitcherRegion;
	private TextureRegion mFieldRPitcherRegion;
	private TextureRegion mFullinfoRegion;
	private TextureRegion mPitchHinfowinRegion;
	private TextureRegion mPointbaseRegion;
	private TextureRegion mBatBigLRegion;
	private TextureRegion mBatBigRRegion;
	private TextureRegion mEBatbigLRegion;
	private TextureRegion mEBatbigRRegion;
	private TextureRegion mPitchPinfowinRegion;
	private TextureRegion mTitleRegion;
	private TextureRegion mCheckRegion;
	private TextureRegion mAthleticEditRegion;
	private TextureRegion mPlayballRegion;
	private TextureRegion mUITournamentRegion;
	private TextureRegion mPointgaugeRegion;
	private TextureRegion mBattingFieldRegion;
	private TextureRegion mPitchFieldRegion;
	private TextureRegion mTutorPZoneRegion[] = new TextureRegion[3];
	private TextureRegion mPitchcircleStartRegion;
	private TextureRegion mPitchtypeRegion[] = new TextureRegion[8];
	private TextureRegion mControlwordRegion[] = new TextureRegion[5];
	private TextureRegion mGradeRegion[] = new TextureRegion[5];
	private TextureRegion mFTJudgeRegion[] = new TextureRegion[10];
	private TextureRegion mConditionRegion[] = new TextureRegion[5];
	private TextureRegion mBallRegion;
	private TextureRegion mShadowBallRegion;
	private TextureRegion mHittedshadowRegion;
	private TextureRegion mPopupUIRegion;
	private TextureRegion mBangRegion;
	private TextureRegion mChangepitcherRegion;
	private TextureRegion mChangehitterRegion;
	private TextureRegion mNextInningRegion;

	private Texture mNextInningTexture;

	private TextureRegion mAdinfoRegion[] = new TextureRegion[4];

	// game mode
	private int gameMode;
	/**
	 * Starts at 0. Int fields without an initialiser also start at 0, and boolean fields start
	 * false.
	 */
	private int RunMode = 0;

	// Variables
	private int gameTimer = 0;
	private int hitterbatType;
	private int menuMode;
	private int ptutorX;
	private int ptutorY;
	private int tutorNum;
	/**
	 * Int arrays start with every element 0.
	 */
	private int continuePitch[] = new int[4];
	private int continuePitchWhat;
	private int continueStrike;
	private int continueHit;
	private int continueHomerun;
	private int pitchZone[] = new int[4];
	private int nextInningADNum;
	private int speffectTimer;
	private int hittingJudge;
	private int hittingJudgeTimer;

	// Policy
	private boolean q_defaultOn;
	private boolean q_homeawayOn;

	// Sprites
	private Sprite spr_scene;
	private Sprite spr_mainmenu;
	private Sprite spr_frame;
	private Sprite spr_pic;
	private Sprite spr_check;
	private Sprite spr_help[] = new Sprite[12];
	private Sprite spr_qdefault;
	private Sprite spr_qhomeaway;
	private Sprite spr_tutor;
	private Sprite spr_fullinfo;
	private Sprite spr_pinfowin;

	private Sprite spr_strikezone;
	private Sprite spr_battype;
	private Sprite spr_tutorwin;
	private Sprite spr_on;
	private Sprite spr_off;
	private Sprite spr_tutorz;
	private Sprite spr_infobar;
	private Sprite spr_ptft;
	private Sprite spr_ftout;
	private Sprite spr_hdsel;
	private Sprite spr_adinfo;
	private Sprite spr_adbase;
	private Sprite spr_hittedball;
	private Sprite spr_hittedshadow;
	private Sprite spr_popupui;
	private Sprite spr_checkbattype;
	private Sprite spr_field;
	private Sprite spr_redout[] = new Sprite[2];
	private Sprite spr_hinfowin;
	private Sprite spr_pselwin;
	private Sprite spr_changewin;
	private Sprite spr_title;
	private Sprite spr_ftplayball;
	private Sprite spr_inningtag;
	private Sprite spr_pointbar;
	/**
	 * Each of these grids, and the pchg grids below, is indexed [0..1][0..3]. A second index of 4
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private Sprite spr_pspdbar[][] = new Sprite[2][4];
	private Sprite spr_pmovbar[][] = new Sprite[2][4];
	private Sprite spr_pctrl[][] = new Sprite[2][4];
	private Sprite spr_pitch_txt[][] = new Sprite[2][4];
	private Sprite spr_pcondition;
	private Sprite spr_hcondition;
	private Sprite spr_hpowerpt;
	private Sprite spr_hcontactpt;
	private Sprite spr_hpower[] = new Sprite[2];
	private Sprite spr_hcontact[] = new Sprite[2];

	private Sprite spr_bang;
	private Sprite spr_pointbase[] = new Sprite[4];

	private Sprite spr_fieldhitter;
	private Sprite spr_fieldpitcher;
	private Sprite spr_judgeft[] = new Sprite[8];
	private Sprite spr_speffect[] = new Sprite[4];
	private Sprite spr_res[] = new Sprite[2];

	// Buffers for text
	private Text[] hd_rec = new Text[4];
	private Text teamname_txt;
	private Text round_txt;
	private Text pteamname_txt, hteamname_txt, homerundb_txt;
	private ChangeableText infobar_txt; // infobar
	private Text[] next_txt = new Text[5];

	private int nowTeam;

	private int changeWhat;
	private int editWhat;
	private int editNum;

	private int arcade_sel1, arcade_sel2, judgement,inningGetPoint,inningLosePoint,inningEndCount;
	private int hitterChangeTimer, tutorTimer, playballTimer;
	private boolean inningEnd, tutorRedraw, tutorRetry;
	private boolean GameplayStepReturn;
	private boolean touchReturn;

	private Sprite spr_pselspdbar[] = new Sprite[4];
	private Sprite spr_pselmovbar[] = new Sprite[4];
	private Sprite spr_pselctrl[] = new Sprite[4];

	private Sprite spr_redstrike[] = new Sprite[9];
	private Sprite spr_redball[] = new Sprite[3];

	private Text pname_txt[] = new Text[2];
	private Text hname_txt[] = new Text[2];

	private Text sel_txt[] = new Text[5];
	private Text hand_txt[] = new Text[4];
	/**
	 * Sized 32 to match teamData, one text per team slot.
	 */
	private Text teamsname_txt[] = new Text[32];
	private Text win_txt[] = new Text[32];

	private Text wincount_txt;

	private int comChangePitcherTimer, helppage;

	private boolean callOn, tutorOk;

	/**
	 * onLoadingRes = false matches the default, so removing the initialiser changes nothing.
	 */
	private boolean speffectOn, sppitchOn, fieldModeOn, hdselOn, enterNameOn, helpshowOn, helploaded, onLoadingRes = false, endOfHomerunderby,
			hitterChangeOn, trainingClear, minihelpOn, comChangePitcherOn, comChangedPitcher;
	boolean changeOn;

	private TextureRegion[] mBatredBigRRegion = new TextureRegion[7];
	private TextureRegion[] mBatredBigLRegion = new TextureRegion[7];
	private TextureRegion[] mBatcursRegion = new TextureRegion[6];

	/**
	 * The E pitch frames hold 16 per side, while mPitchOverRRegion and mPitchOverLRegion hold 15.
	 * Index 15 is valid here but overruns those arrays, so frame counters cannot be shared between
	 * the two sets.
	 */
	private TextureRegion[] mEPitchoverLRegion = new TextureRegion[16];
	private TextureRegion[] mEPitchoverRRegion = new TextureRegion[16];
	/**
	 * 8 hit frames per side here against 11 in mBathitBigRRegion and mBathitBigLRegion. Likewise
	 * mEBatredBig holds 6 frames against 7 in mBatredBig.
	 */
	private TextureRegion[] mEBathitBigLRegion = new TextureRegion[8];
	private TextureRegion[] mEBathitBigRRegion = new TextureRegion[8];
	private TextureRegion[] mEBatredBigLRegion = new TextureRegion[6];
	private TextureRegion[] mEBatredBigRRegion = new TextureRegion[6];

	private TextureRegion[] mSPEffectRegion = new TextureRegion[4];
	private TextureRegion[] mBathitBigRRegion = new TextureRegion[11];
	private TextureRegion[] mBathitBigLRegion = new TextureRegion[11];
	private TextureRegion[] mPitchOverRRegion = new TextureRegion[15];
	private TextureRegion[] mPitchOverLRegion = new TextureRegion[15];
	private TextureRegion[] mTutorialBatRegion = new TextureRegion[3];
	private TextureRegion[] mTutorialPitchRegion = new TextureRegion[4];

	private ChangeableText[] tutor_txt = new ChangeableText[3];

	private Text[] changeName_txt = new Text[2];
	private Text[] changehand_txt = new Text[2];

	private Sprite spr_pchgspdbar[][] = new Sprite[2][4];
	private Sprite spr_pchgmovbar[][] = new Sprite[2][4];
	private Sprite spr_pchgctrl[][] = new Sprite[2][4];
	private Sprite spr_pchgpitch_txt[][] = new Sprite[2][4];
	private Sprite spr_pchgcondition[] = new Sprite[2];
	private Sprite spr_hchgpower[] = new Sprite[2];
	private Sprite spr_hchgcontact[] = new Sprite[2];

	/**
	 * Created once per activity instance. A new activity instance, such as after the system
	 * recreates it, starts with fresh objects.
	 */
	hitterInfo hitter = new hitterInfo();
	pitcherInfo pitcher = new pitcherInfo();

	private int comPanicHitCount;

	// *************************************************
	// Global Sound Effect Settings
	// *************************************************
	// SE
	private Music mCatch;
	private Music mPlayball;
	private Music mPitch;
	private Music mHomerun;
	private Music mHit1;
	private Music mClear;
	private Music mChamp;
	private Music mWin;
	private Music mLose;
	private Music mEnmhomerun;
	private Music mEnmhit;
	private Music mShout;
	private Music mPlayshout;
	private Music mInningchg;
	private Music mSwing;
	private Music mWoodbat;
	private Music mBtn1;

	private Music m0Strike1, m03Strike, m0Ball, m04Ball, m0Sp_effect, m0Foul, m0Infield, m0Speedy, m0Out2, m1ru, m2ru, m3ru;

	// *************************************************
	// Arcade Mode
	// *************************************************
	private int scheduleWhat = 1;

	/**
	 * 64 slots, twice the 32 slots of teamData. Creating the array makes only empty slots, so each
	 * element is null until assigned, and reading it earlier throws NullPointerException.
	 */
	hitterDataInfo hitterData[] = new hitterDataInfo[64];
	pitcherDataInfo pitcherData[] = new pitcherDataInfo[64];

	teamDataInfo teamData[] = new teamDataInfo[32];

	// =======================================================
	// innings info
	// =======================================================
	inningInfo innings = new inningInfo();

	teamInfo hometeam = new teamInfo();
	teamInfo awayteam = new teamInfo();

	private CGPoint mapSize = new CGPoint();
	private CGPoint screenSize = new CGPoint();

	private PhoneStateListener phoneStateListener;
	private TelephonyManager telephonyManager;

	/**
	 * These objects receive the activity while its fields are being initialised, which runs before
	 * onCreate. Their constructors must not use the activity as a Context yet.
	 */
	RecordData record = new RecordData(this);
	ConfigData config = new ConfigData(this);

	/**
	 * These names locate data already saved on the device. Renaming one leaves earlier saves under
	 * the old name, where they will no longer be found.
	 */
	String cfgFile = "BVP2011Cfg.dat";
	String recFile = "BVP2011Sav.dat";
	String rosterFile = "BVP2011Roster.dat";

	tournamentInfo tournament = new tournamentInfo(this);

	// pitcherSelector
	private float fpitcherx, fpitchery;
	private float fhitterx, fhittery;

	private int szoneDx, szoneDy, szoneCx, szoneCy;
	private float bezierSzoneDx1;
	private float bezierSzoneDy1;
	private float bezierSzoneDx2;
	private float bezierSzoneDy2;

	private float prevp4x;
	private float prevp4y;

	private int hittedballState;
	private float hittedballSx, hittedballSy, hittedballDx, hittedballDy;
	private float hittedFrame, hittedFrameMax, hittingAngle;

	private float hballpx, hballpy, hballshx, hballshy;
}
