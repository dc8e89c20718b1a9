package net.privovik.bvpbaseball2011lite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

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
	private int RunMode = MODE_TITLE;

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
	private boolean GameplayStepReturn = true;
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
    
    @Override
    public void onLoadResources() {
        
        //-------------------------------------
        // Fonts
        //-------------------------------------
        FontFactory.setAssetBasePath("font/");
        // The 512x512 atlas holds the 24px Arial glyphs; both the texture and the font must be
        // registered with the engine before text can draw.
        this.mFontTexture    = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mFont           = FontFactory.createFromAsset(this.mFontTexture   , this, "arial.ttf", 24, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        
        // The bold 14px system font needs only a 256x256 atlas and is registered the same way.
        this.mChgFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mChgFont        = new Font(mChgFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mChgFontTexture);
        this.mEngine.getFontManager().loadFont(this.mChgFont);
        
        //-------------------------------------
        // Images
        //-------------------------------------
        LoadPreRes();
        
        //-------------------------------------
        // Sounds
        //-------------------------------------
        MusicFactory.setAssetBasePath("sound/");
        // All sounds load inside one try, so an IOException on any file stops the remaining loads
        // and leaves every later Music field null; the error is only logged.
        try {
            this.mBtn1    = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "btn1.ogg");
            this.m03Strike= MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "03strike.ogg");
            this.m04Ball  = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "04ball.ogg");
            this.m0Ball   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0ball1.ogg");
            this.m0Foul   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0foul.ogg");
            this.m0Infield= MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0infield.ogg");
            this.m0Out2   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0out2.ogg");
            this.m0Sp_effect=MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0sp_effect.ogg");
            this.m0Speedy = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0speedy.ogg");
            this.m0Strike1= MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "0strike1.ogg");
            this.m1ru     = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "1ru.ogg");
            this.m2ru     = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "2ru.ogg");
            this.m3ru     = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "3ru.ogg");
            this.mCatch   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "catch.ogg");
            this.mChamp   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "champ.ogg");
            this.mClear   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "clear.ogg");
            this.mEnmhit  = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "enmhit.ogg");
            this.mEnmhomerun=MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "enmhomerun.ogg");
            this.mHit1    = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "hit1.ogg");
            this.mHomerun = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "homerun.ogg");
            this.mInningchg=MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inningchg.ogg");
            this.mLose    = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "lose.ogg");
            this.mMisshit = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "misshit.ogg");
            this.mPitch   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "pitch.ogg");
            this.mPlayball= MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "playball.ogg");
            this.mPlayshout=MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "playshout.ogg");
            this.mShout   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "shout.ogg");
            this.mSwing   = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "swing.ogg");
            this.mWin     = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "win.ogg");
            this.mWoodbat = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "woodbat.ogg");
        } catch (final IOException e) {
            Debug.e("Error", e);
        }
        
        //-------------------------------------
        // Parameters
        //-------------------------------------
        for (int i=0; i < 64; i++) hitterData[i]   = new hitterDataInfo();
        for (int i=0; i < 64; i++) pitcherData[i]  = new pitcherDataInfo();
        for (int i=0; i < 32; i++) teamData[i]     = new teamDataInfo();
        
        // Difficulty is set ahead of the load, so it stays 1 unless load assigns it.
        config.difficulty = 1;
        
        // If the saved config cannot be loaded, sound is switched on and all four best home-run
        // counts start at zero.
        if (!config.load(cfgFile)) {
            config.soundOn = true;
            config.bestHomeruns[0] = 0;
            config.bestHomeruns[1] = 0;
            config.bestHomeruns[2] = 0;
            config.bestHomeruns[3] = 0;
        }
        
        // When the roster cannot be loaded, rosterSetting(-1) is applied and the result is written
        // to rosterFile, so a later launch can load it.
        if (!loadRoster(rosterFile)) {
            rosterSetting(-1);
            saveRoster(rosterFile);
        }
        
        // callOn starts false; only the phone listener changes it afterwards.
        callOn = false;
    }
    @Override
    public Scene onLoadScene() {
        
        // The scene has 18 layers; the title goes on layer 0, below anything added to higher
        // layers.
        final Scene scene = new Scene(18);
        scene.setBackground(new ColorBackground(0, 0, 0));
        
        // mTitleRegion comes from LoadPreRes in onLoadResources, which the engine runs before
        // onLoadScene, so the region exists here.
        spr_title = new Sprite(0, 0, mTitleRegion);
        scene.getLayer(0).addEntity(spr_title);
        
        scene.setOnSceneTouchListener(this);
        // The flag is reset to true each time the scene is built.
        GameplayStepReturn = true;
        
        return scene;
    }
    @Override
    public void onLoadComplete() {
        // Any exception while registering the call listener is dropped; callOn then stays false
        // and the game keeps running.
        try {
            telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    // Ringing sets callOn and idle clears it; off-hook changes nothing, so an
                    // answered call keeps callOn true until the line goes idle again.
                    if (state == TelephonyManager.CALL_STATE_RINGING) {
                        if (!callOn) {
                            callOn = true;
                        }
                    } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                        if (callOn) {
                            callOn = false;
                        }
                    }
                }
            };
            // Only call-state events are requested, so onCallStateChanged is the only callback
            // that fires.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {}
        
        ad = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        // The field is then set to the layout's R.id.ad view, which is the view that receives the
        // ad request.
        ad = (AdView)findViewById(R.id.ad);
        ad.loadAd(new AdRequest());
    }
    @Override
    protected void onDestroy() {
        // The call listener registered in onLoadComplete holds this activity: release it.
        if (telephonyManager != null) telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

 
    
    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
                    // All touch handling is queued to run later on the engine's update thread.
                    // That is also the thread that calls the gameplay timer below, so touches and
                    // game steps take turns and never run at the same time.
                    runOnUpdateThread(new Runnable() {
                    	@Override
                    	public void run() {
                    		boolean gamePlayLoopOn = false;
                    		CGPoint location = new CGPoint();
                    		location.x = pSceneTouchEvent.getX();
                    		// Screen y is flipped so that 0 is the bottom edge of a 320-high view,
                    		// and every hit box below uses this y-up space. A touch 10 pixels
                    		// below the top edge gives y = 310.
                    		location.y = 320.0f - pSceneTouchEvent.getY();
			               	// RunMode picks the screen: 0 title, 7 info page, 1 main menu, 2
			               	// gameplay, 3 between innings, 4 player change, 5 team editor, 6
			               	// tournament bracket. Each branch sets the next value right next to
			               	// the resource swap for that screen.
			               	if(RunMode == MODE_TITLE) {
			    		        touchReturn = false;
			               			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			               				if(config.soundOn) mBtn1.play();
		                                // The title sprite is taken off layer 0 and nulled, and
		                                // the info page replaces it. This touch is used up here
		                                // and does not reach the menu.
		                                pScene.getLayer(0).removeEntity(spr_title);
		                                spr_title = null;
			               				
			               				spr_fullinfo = new Sprite(0, 0, mFullinfoRegion);
			               				pScene.getLayer(0).addEntity(spr_fullinfo);
			               				RunMode = MODE_FULLINFO;
			               			}
							} else if(RunMode == MODE_FULLINFO){
			    		        touchReturn = false;
		               			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			               			// The top-left box leaves the info page for the main menu. The
			               			// other boxes open store listings and keep this page showing.
			               			if(location.x < 120 && location.y > 270){
			               				pScene.getLayer(0).removeEntity(spr_fullinfo);
			               				spr_fullinfo = null;
			               				
			               				LoadMainmenuRes();
		    			               	RunMode = MODE_MAINMENU;   
			    			               	
			    			            if(config.soundOn) mBtn1.play();
			    		        	}else if (location.x > 165 && location.x < 330 && location.y > 167  && location.y < 295) {
		    		                    Intent itt = new Intent(Intent.ACTION_VIEW,
		    		                            Uri.parse("market://details?id=net.privovik.bvpbaseball2011"));
		    		                    startActivity(itt);
		    		        		} else if (location.x > 0 && location.x < 92 && location.y > 145  && location.y < 240) {
		    		                    Intent itt = new Intent(Intent.ACTION_VIEW,
		    		                            Uri.parse("market://details?id=net.privovik.dinnerrush2011lite"));
		    		                    startActivity(itt);		    			               				
		    			               	
		    			            } else if (location.x > 0 && location.x < 92 && location.y > 52  && location.y < 145) {
		    		                    Intent itt = new Intent(Intent.ACTION_VIEW,
		    		                            Uri.parse("market://details?id=net.privovik.dockingdonuts"));
		    		                    startActivity(itt);		    			               				
			               				
		    					}
						    }
			    		}else if(RunMode == MODE_MAINMENU){
			    		        touchReturn = false;
			               			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			               				int slugger = 26;
				               			 if(hdselOn){
				               				 boolean tmp = false;
				                             // The derby picker splits at x = 240: the left box
				                             // chooses slugger 26 and the right box slugger 49. A
				                             // touch outside both boxes leaves the picker open and
				                             // starts nothing.
				                             if(location.x < 240  && location.x > 98 && location.y <= 250 && location.y >= 105) {
								               		tmp = true;
								               		slugger = 26;
									                innings.homerundurbyWho = 0;
				                             }else if(location.x > 240  && location.x < 385 && location.y <= 250 && location.y >= 105) {
								               		tmp = true;
								               		slugger = 49;
									                innings.homerundurbyWho = 1;
				                             }
				                             if(tmp) {
							                        minihelpOn = false;
							                        playballTimer=0;
								               		RAND(100);
						               			
							               			hitterbatType=1;

							                            innings.tournamentOn = true;
							                            innings.trainingOn = false;
						                                innings.homerundurbyOn=true;
						                                innings.inningNum = 1;
						                                innings.hometeamScore = 0;
						                                innings.awayteamScore = 0;
						                                innings.hometeamBase = 0;
						                                innings.awayteamBase = 0;
							                            innings.strikeCount = 0;
						                                innings.ballCount = 0;
						                                innings.outCount = 0;
						                                innings.homerunCount=0;
						                                innings.inningTurn = AWAY_ATTACK_TURN;
						                                int i;
						                              
						                                // Each team index i owns the two player slots 2*i
						                                // and 2*i+1, for hitters and pitchers alike. Team 10
						                                // uses slots 20 and 21; team 24 uses 48 and 49.
						                                i = (config.difficulty==1) ? 10 : 24;
						                                
					                                    hometeam.whichteam = i;
					                                    hometeam.hitterlist[0] = 2 * i;
					                                    hometeam.hitterlist[1] = 2 * i + 1;
					                                    
					                                    if (config.difficulty==1) {
					                                        hometeam.hcondition[0] = 50;
					                                        hometeam.hcondition[1] = 50;
					            						}else{
						                                    hometeam.hcondition[0] = 50;
						                                    hometeam.hcondition[1] = 50;
					            						}
					                                    
					                                    hometeam.pitcherlist[0] = 2 * i;
					                                    hometeam.pitcherlist[1] = 2 * i + 1;
					                                    
					                                    if(config.difficulty==1){
					                                        hometeam.pcondition[0] = 50;
					                                        hometeam.pcondition[1] = 50;
							                                hometeam.whoPitching = 1;
					                                    }else{
					                                        hometeam.pcondition[0] = 50;
					                                        hometeam.pcondition[1] = 50;
							                                hometeam.whoPitching = 0;
					                                    }
					                                    
		                                                hometeam.whoHitting = 0;
		                                                hometeam.userCtrl = false;
		
		                                                for (i = 0; i < 4; i++) {
		                                                    // In the derby the computer's home pitchers lose 25
		                                                    // speed and 15 movement on all four pitch types. The
		                                                    // user's away side gets no adjustment.
		                                                    hometeam.pitchspdAdj[0][i] = -25;
		                                                    hometeam.pitchspdAdj[1][i] = -25;
		                                                    hometeam.pitchmovAdj[0][i] = -15; // NR, FI, CB, CH
		                                                    hometeam.pitchmovAdj[1][i] = -15; // NR, FI, CB, CH
		                                                    hometeam.padjall[0][i] = 0;
		                                                    hometeam.padjall[1][i] = 0;
		                                                }
		                                                
		                                                hometeam.hadjpower[0] = 0;
		                                                hometeam.hadjpower[1] = 0;
		                                                hometeam.hadjctrl[0] = 0;
		                                                hometeam.hadjctrl[1] = 0;
		                                                
		                                                
		                                                // slugger packs a team and a batter: the team is
		                                                // slugger / 2 and the parity picks the batter. 26
		                                                // gives team 13 with batter 0; 49 gives team 24 with
		                                                // batter 1.
		                                                i =  slugger / 2;
		                                                awayteam.whichteam = i;
		                                                awayteam.hitterlist[0] = 2 * i;
		                                                awayteam.hitterlist[1] = 2 * i + 1;
		
		                                                if (config.difficulty==1) {
		                                                    awayteam.hcondition[0] = 50;
		                                                    awayteam.hcondition[1] = 50;
		                                                }else{
		                                                    awayteam.hcondition[0] = 50;  
		                                                    awayteam.hcondition[1] = 50;
		                                                }
		                                                
		                                                awayteam.pitcherlist[0] = 2 * i;
		                                                awayteam.pitcherlist[1] = 2 * i + 1;
		                                                
		                                                if(config.difficulty==1){
			                                                awayteam.pcondition[0] = 50;
			                                                awayteam.pcondition[1] = 50;
		                                                }else{
			                                                awayteam.pcondition[0] = 50;
			                                                awayteam.pcondition[1] = 50;
		                                                }
		                                                        
		                                                awayteam.whoPitching = 0;

		                                                if (slugger % 2 == 0) {
				                                                awayteam.whoHitting = 0;
		                                                }else{                                                    
				                                                awayteam.whoHitting = 1;
		                                                }
		                                                        
		                                                awayteam.userCtrl = true;
		                                                for (i = 0; i < 4; i++) {
				                                                awayteam.pitchspdAdj[0][i] = 0;
				                                                awayteam.pitchspdAdj[1][i] = 0;
				                                                awayteam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
				                                                awayteam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
				                                                awayteam.padjall[0][i] = 0;
				                                                awayteam.padjall[1][i] = 0;
		                                                }
		                                                awayteam.hadjpower[0] = 0;
		                                                awayteam.hadjpower[1] = 0;
		                                                awayteam.hadjctrl[0] = 0;
		                                                awayteam.hadjctrl[1] = 0;
		                                                
		                                                // gameMode follows the side the user controls: 2
		                                                // when the home team is the user's, 1 otherwise. The
		                                                // derby always gives home to the computer, so it
		                                                // starts in mode 1.
		                                                if (hometeam.userCtrl == true) { gameMode = 2;
		                                                } else { gameMode = 1; }
		                                                
		    					               	        if(config.soundOn) mBtn1.play();
		    					               	        // Champion music is paused only if sound is on and
		    					               	        // it is still playing, so gameplay does not start
		    					               	        // over it.
		    					               	        if(config.soundOn && mChamp.isPlaying()) mChamp.pause();
		    					               	     
							                        // Menu resources are removed before RunMode switches
							                        // and gameplay resources load, so the two screens
							                        // are never both on the scene.
							                        RemoveMainmenuRes();
		    					               	     
		    			                            RunMode = MODE_GAMEPLAY;
		    			                            LoadGameplayRes();
		
		    			                            gamePlayLoopOn = true;
		    			                            GameplayStepReturn = true;
				                             }
			                                   				                 
			               				 }else if(helpshowOn){
					               				 if (location.x >= 430 && location.y <= 215 && location.y >= 106) {
				                        			 // Closing help removes all twelve sprites from layer
				                        			 // 17 and nulls them. Reopening builds a fresh set
				                        			 // from the regions.
				                        			 for(int j = 0; j < 12; j++){
				                        				 pScene.getLayer(17).removeEntity(spr_help[j]);
				                        				 spr_help[j] = null;
				                        			 }
				                        			 helpshowOn = false;
					                                 if(config.soundOn) mBtn1.play();
					               				 }else if (location.x >= 430 && location.y >= 215) {
					               					 // Paging is clamped to 0..11, the indices of the
					               					 // twelve help pages. On the first or last page the
					               					 // same sprite is just hidden and shown again.
					               					 spr_help[helppage].setVisible(false);
					               					 helppage++;
					               					 if (helppage > 11) helppage = 11;
					               					 spr_help[helppage].setVisible(true);
					               					 
					                                 if(config.soundOn) mBtn1.play();
					               				 }else if (location.x >= 430 && location.y <= 106) {
					               					 spr_help[helppage].setVisible(false);
					               					 helppage--;
					               					 if (helppage < 0) helppage = 0;
					               					 spr_help[helppage].setVisible(true);
					               					 
					               					 
					                                 if(config.soundOn) mBtn1.play();
					               				 }
			    		        	} else if (location.x >= 300 && location.x <= 480 && location.y >= 100 && location.y < 146) {
			    		                    // The setting is saved right away on every toggle. The
			    		                    // click plays after the change, so turning sound off
			    		                    // is silent and turning it on clicks.
			    		                    if(config.soundOn){
			    		                        config.soundOn = false;
			    		                        spr_off.setVisible(true);
			    		                        spr_on.setVisible(false);
			    		                    	config.save(cfgFile);
			    		                    } else {
			    		                        config.soundOn = true;
			    		                        spr_off.setVisible(false);
			    		                        spr_on.setVisible(true);
			    		                    	config.save(cfgFile);
			    		                    }
			    		                    
			    		                    if(config.soundOn){
			    		                        mBtn1.play();
			    			    			}
			    		        	} else if (location.x >= 300 && location.x <= 480 && location.y > 146 && location.y < 200) {
		    		                    Intent itt = new Intent(Intent.ACTION_VIEW,
		    		                            Uri.parse("market://details?id=net.privovik.bvpbaseball2011"));
		    		                    startActivity(itt);	
			    		        	} else if (location.x < 215 && location.y > 148 && location.y <= 200) {
				               			if(config.soundOn) mBtn1.play();
				        				// The help texture is loaded only once; the sprites are
				        				// rebuilt each time help opens.
				        				if(!helploaded){                			
				    		        		LoadHelpTexture();
				                			helploaded = true;
				        				}
					        			// All pages are added hidden and only page 0 is shown, so
					        			// paging just flips visibility.
					        			for(int i = 0; i < 12; i++){
					        		        spr_help[i] = new Sprite(0, 0, mHelpRegion[i]);
					        		        pScene.getLayer(17).addEntity(spr_help[i]);
					        		        spr_help[i].setVisible(false);
					        			}
					        			
		        		        	   
		        		        	   helpshowOn = true;
		        		        	   helppage=0;
		        		        	   spr_help[helppage].setVisible(true);	           			    
			               				
			    		        	}else if (location.x > 300 && location.y > 270) { // home run derby selection

			               				// Once hdselOn is set, the derby picker takes every
			               				// main-menu touch before any other box is tested.
			               				hdselOn = true;
			               				
			               				spr_hdsel.setVisible(true);
			               				
			               				hd_rec[0].setVisible(true);
			               				hd_rec[1].setVisible(true);
			               				hd_rec[2].setVisible(true);
			               				hd_rec[3].setVisible(true);
			               				
			               				if (config.soundOn) mBtn1.play();
			               				
			    		        	}else if (location.x < 215 && location.y > 270) { // arcade match: pick the teams
			               				// An arcade match goes through the team editor in menuMode
			               				// 4 first, so the teams are chosen before any game state
			               				// is set.
			               				menuMode = SELECT_ARCADETEAM;
			    		            	minihelpOn = true;
			               				playballTimer = 0;
			               				innings.homerundurbyOn = false;
			                            if (config.soundOn) mBtn1.play();
					               	    
					               	    RemoveMainmenuRes();
					               	    LoadTeamEditorRes();
					               	    RunMode = MODE_TEAMEDIT;
					               	    
			    		        	}else if (location.x < 215 && location.y > 210 && location.y < 265) { //기본연습 Selected
			               				
			               				minihelpOn = false;
			               				playballTimer = 0;
			               				
			               				RAND(100);

			               				trainingClear = false;
			    		            	innings.tournamentOn=false;
			                            innings.trainingOn=true;
			                            innings.homerundurbyOn = false;
			                            innings.inningNum=1;
			                            innings.inningTurn=AWAY_ATTACK_TURN;
			                            innings.hometeamScore=0;
			                            innings.awayteamScore=0;
			                            innings.hometeamBase=0;
			                            innings.awayteamBase=0;
			                            innings.strikeCount=0;
			                            innings.ballCount=0;
			                            innings.outCount=0;

			                            int i;
		            
			                            // Batting practice puts team 14 or team 5 at home,
			                            // depending on difficulty, against team 28. The user
			                            // controls the away side.
			                            i = (config.difficulty==1) ? 14 : 5;
			                      
		                                hometeam.whichteam = i;
		                                hometeam.hitterlist[0] = 2 * i;
		                                hometeam.hitterlist[1] = 2 * i + 1;
		                                hometeam.hcondition[0] = 50;
		                                hometeam.hcondition[1] = 50;
		                                
		                                hometeam.pitcherlist[0] = 2 * i;
		                                hometeam.pitcherlist[1] = 2 * i + 1;
		                                
		                                hometeam.pcondition[0] = 50;
		                                hometeam.pcondition[1] = 50;
		                                
		                                hometeam.whoPitching = 1;
		                                hometeam.whoHitting = 0;
		
		                                for (i = 0; i < 4; i++) {
		                                    hometeam.pitchspdAdj[0][i] = 0;
		                                    hometeam.pitchspdAdj[1][i] = 0;
		                                    hometeam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
		                                    hometeam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
		                                    hometeam.padjall[0][i] = 0;
		                                    hometeam.padjall[1][i] = 0;
		                                }
		                                
		                                hometeam.hadjpower[0] = 0;
		                                hometeam.hadjpower[1] = 0;
		                                hometeam.hadjctrl[0] = 0;
		                                hometeam.hadjctrl[1] = 0;
		                                
		                                
		                                i = (config.difficulty==1) ? 28 : 28;
		  
		                                awayteam.whichteam = i;
		                                awayteam.hitterlist[0] = 2 * i;
		                                awayteam.hitterlist[1] = 2 * i + 1;
		
		                                awayteam.hcondition[0] = 50;
		                                awayteam.hcondition[1] = 50;
		                                
		                                awayteam.pitcherlist[0] = 2 * i;
		                                awayteam.pitcherlist[1] = 2 * i + 1;
		                                
		                                awayteam.pcondition[0] = 50;
		                                awayteam.pcondition[1] = 50;
		
		                                awayteam.whoPitching = 0;
		                                awayteam.whoHitting = 0;

		                                for (i = 0; i < 4; i++) {
		                                    awayteam.pitchspdAdj[0][i] = 0;
		                                    awayteam.pitchspdAdj[1][i] = 0;
		                                    awayteam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
		                                    awayteam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
		                                    awayteam.padjall[0][i] = 0;
		                                    awayteam.padjall[1][i] = 0;
		                                }
		                                awayteam.hadjpower[0] = 0;
		                                awayteam.hadjpower[1] = 0;
		                                awayteam.hadjctrl[0] = 0;
		                                awayteam.hadjctrl[1] = 0;
		                                
		                                hometeam.userCtrl = false;
		                                awayteam.userCtrl = true;
		                                gameMode = 1;
		                                if (config.soundOn) { mBtn1.play(); }
		                                if (config.soundOn && mChamp.isPlaying()) { mChamp.pause(); }
		                                RemoveMainmenuRes();
		                              
		                                RunMode=MODE_GAMEPLAY;
		                                LoadGameplayRes();
		
		                                gamePlayLoopOn = true;
		                                GameplayStepReturn = true;
			    		        	}else if (location.x > 300 && location.y > 210 && location.y < 265) { // 수비연습 Selected
			               				
			               				minihelpOn = false;
			               				playballTimer = 0;
	
			               				RAND(100);
	
			               				trainingClear = false;
		        		            	innings.tournamentOn=false;
		                                innings.trainingOn=true;
		                                innings.homerundurbyOn = false;
		                                innings.inningNum=1;
		                                innings.inningTurn=AWAY_ATTACK_TURN;
		                                innings.hometeamScore=0;
		                                innings.awayteamScore=0;
		                                innings.hometeamBase=0;
		                                innings.awayteamBase=0;
		                                innings.strikeCount=0;
		                                innings.ballCount=0;
		                                innings.outCount=0;
		
		                                
		                                int i;
		        
			                            // Fielding practice puts the user on home team 27. On
			                            // difficulty 1 its first pitcher starts at condition 90
			                            // and the away side is team 13; otherwise the away side is
			                            // team 21. Either way the away side's first hitter starts
			                            // at 70.
			                            i =  27;
			        
		                                hometeam.whichteam = i;
		                                hometeam.hitterlist[0] = 2 * i;
		                                hometeam.hitterlist[1] = 2 * i + 1;
		                                hometeam.hcondition[0] = 50;
		                                hometeam.hcondition[1] = 50;
		                                
		                                hometeam.pitcherlist[0] = 2 * i;
		                                hometeam.pitcherlist[1] = 2 * i + 1;
		                                
		                                if (config.difficulty==1){
			                                hometeam.pcondition[0] = 90;
		                                }else{
			                                hometeam.pcondition[0] = 50;
		                                }
		                                hometeam.pcondition[1] = 50;
		                                
		                                hometeam.whoPitching = 0;
		                                hometeam.whoHitting = 0;
		
		                                for (i = 0; i < 4; i++) {
		                                    hometeam.pitchspdAdj[0][i] = 0;
		                                    hometeam.pitchspdAdj[1][i] = 0;
		                                    hometeam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
		                                    hometeam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
		                                    hometeam.padjall[0][i] = 0;
		                                    hometeam.padjall[1][i] = 0;
		                                }
		                                
		                                hometeam.hadjpower[0] = 0;
		                                hometeam.hadjpower[1] = 0;
		                                hometeam.hadjctrl[0] = 0;
		                                hometeam.hadjctrl[1] = 0;
		                                
		                                
		                                i = (config.difficulty==1) ? 13 : 21;
		  
		                                awayteam.whichteam = i;
		                                awayteam.hitterlist[0] = 2 * i;
		                                awayteam.hitterlist[1] = 2 * i + 1;
		
		                                awayteam.hcondition[0] = 70;
		                                awayteam.hcondition[1] = 50;
		                                
		                                awayteam.pitcherlist[0] = 2 * i;
		                                awayteam.pitcherlist[1] = 2 * i + 1;
		                                
		                                awayteam.pcondition[0] = 50;
		                                awayteam.pcondition[1] = 50;
		
		                                awayteam.whoPitching = 0;
		
		                                awayteam.whoHitting = 0;
		                                
		                                for (i = 0; i < 4; i++) {
		                                    awayteam.pitchspdAdj[0][i] = 0;
		                                    awayteam.pitchspdAdj[1][i] = 0;
		                                    awayteam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
		                                    awayteam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
		                                    awayteam.padjall[0][i] = 0;
		                                    awayteam.padjall[1][i] = 0;
		                                }
		                                awayteam.hadjpower[0] = 0;
		                                awayteam.hadjpower[1] = 0;
		                                awayteam.hadjctrl[0] = 0;
		                                awayteam.hadjctrl[1] = 0;
		                                
		                                hometeam.userCtrl = true;
		                                awayteam.userCtrl = false;
		                                gameMode = 2;
		                                
		                                if (config.soundOn) { mBtn1.play(); }
		                                if (config.soundOn && mChamp.isPlaying()) { mChamp.pause(); }
		                                
		                                RemoveMainmenuRes();
		                              
		                                RunMode=MODE_GAMEPLAY;
		                                LoadGameplayRes();
		
		                                gamePlayLoopOn = true;
		                                GameplayStepReturn = true;
			    		        	}else if (location.x < 120 && location.y < 140){
			               				// The chosen difficulty is saved at once, and the check
			               				// mark moves to the chosen box.
			               				config.difficulty = 1;
			               				spr_check.setPosition(51,182);
			    		                config.save(cfgFile);
			                            if (config.soundOn) { mBtn1.play(); }
			    		        	}else if (location.x > 120 && location.x < 240 && location.y < 140){
			               				config.difficulty = 2;
			               				spr_check.setPosition(165,182);
			    		                config.save(cfgFile);
				                        if (config.soundOn) { mBtn1.play(); }				                            
				                          
								     }else if (location.x > 320 && location.x < 395 && location.y < 90){
								         Intent itt = new Intent(Intent.ACTION_VIEW,
								                 Uri.parse("market://details?id=net.privovik.baskinice131lite"));
								         startActivity(itt);
								     }else if (location.x > 395 && location.y < 90){
								         Intent itt = new Intent(Intent.ACTION_VIEW,
								                 Uri.parse("market://details?id=net.privovik.sushitycoonlite"));
								         startActivity(itt);
				               		 }
			    		}   
			    }else if(RunMode == MODE_NEXTINNING) {
		    		        touchReturn = false;

			               			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			               				if(location.x < 230 && location.y >= 50 && location.y <= 270 ){
				               				if (config.soundOn) mBtn1.play();

		                                // tt2 is the absolute run gap, 0 on a tie. The test below
		                                // ends the game in three cases: the gap reaches 10;
		                                // inningNum is 3 with inningTurn 2 and home ahead; or
		                                // inningNum is past 3 with inningTurn 1. A tied score
		                                // overrides all three and play goes on. A 12 to 2 score
		                                // ends the game at once, while 4 to 4 after the third
		                                // inning keeps going.
		                                int tt2 = 0;
					                    
		                                if(innings.hometeamScore>innings.awayteamScore)
		                                    tt2 = innings.hometeamScore-innings.awayteamScore;
		                                if(innings.hometeamScore<innings.awayteamScore)
		                                    tt2 = innings.awayteamScore-innings.hometeamScore;
					                    
			               				// keep playing unless the game is decided; a tie always goes on
			               				if ((!(innings.inningNum==3 && innings.inningTurn==HOME_ATTACK_TURN && innings.hometeamScore>innings.awayteamScore) &&
			               						!(innings.inningNum>3 && innings.inningTurn==AWAY_ATTACK_TURN) && tt2 < 10) ||
			               						innings.hometeamScore==innings.awayteamScore ) {
			               				    // A training session lasts a single stage. Whenever
			               				    // play would continue it returns to the main menu
			               				    // instead, and the early return skips registering a
			               				    // gameplay timer.
			               				    if(innings.trainingOn){
		                                        RemoveNextInningRes();
		    		                            LoadMainmenuRes();
		    	    			                RunMode = MODE_MAINMENU;
		    	    			                return;
			               				    }else if(hometeam.userCtrl) {
			               				        if(innings.inningTurn==AWAY_ATTACK_TURN) {
			               				            gameMode = 2;
			               				            if(innings.inningNum>1) 
			               				            	if(awayteam.whoHitting==0)
			               				                    awayteam.whoHitting = 1;
			               				                else
			               				                    awayteam.whoHitting = 0;
			               				        }else{
			               				            gameMode = 1;
			               				            if(innings.inningNum>1)
			               				            	if(hometeam.whoHitting==0)
			               				                    hometeam.whoHitting = 1;
			               				                else
			               				                    hometeam.whoHitting = 0;
			               				        }
			               				    }else{
			               				        if(innings.inningTurn==AWAY_ATTACK_TURN) {
			               				            gameMode = 1;
			               				            if(innings.inningNum>1)
			               				            	if(awayteam.whoHitting==0)
			               				                    awayteam.whoHitting = 1;
			               				                else
			               				                    awayteam.whoHitting = 0;
			               				        }else{
			               				            gameMode = 2;
			               				            if(innings.inningNum>1)
		                                                if(hometeam.whoHitting==0)
		                                                    hometeam.whoHitting = 1;
		                                                else
		                                                    hometeam.whoHitting = 0;
			               				        }
			               				    }
		                                    
		                                    // Counts and bases reset at every half-inning change,
		                                    // while the scores carry over.
		                                    innings.strikeCount=0;
		                                    innings.ballCount=0;
		                                    innings.outCount=0;
		                                    
		                                    
		                                    innings.hometeamBase = 0;
		                                    innings.awayteamBase = 0;
		                                    
			                                // Before play resumes, each condition is snapped to a
			                                // band centre of 10, 30, 50, 70 or 90. Below 20 gives
			                                // 10, 20 to 39 gives 30, and so on; 80 and above,
			                                // including anything over 100, gives 90. A condition
			                                // of 65 becomes 70, and 19 becomes 10.
			                                for(int i=0;i<2; i++){
			                                    if(hometeam.hcondition[i]<20) hometeam.hcondition[i]=10;
			                                    else if(hometeam.hcondition[i]<40) hometeam.hcondition[i]=30;
			                                    else if(hometeam.hcondition[i]<60) hometeam.hcondition[i]=50;
			                                    else if(hometeam.hcondition[i]<80) hometeam.hcondition[i]=70;
			                                    else hometeam.hcondition[i]=90;
			                                    
			                                    if(hometeam.pcondition[i]<20) hometeam.pcondition[i]=10;
			                                    else if(hometeam.pcondition[i]<40) hometeam.pcondition[i]=30;
			                                    else if(hometeam.pcondition[i]<60) hometeam.pcondition[i]=50;
			                                    else if(hometeam.pcondition[i]<80) hometeam.pcondition[i]=70;
			                                    else hometeam.pcondition[i]=90;
			                                    
			                                    if(awayteam.hcondition[i]<20) awayteam.hcondition[i]=10;
			                                    else if(awayteam.hcondition[i]<40) awayteam.hcondition[i]=30;
			                                    else if(awayteam.hcondition[i]<60) awayteam.hcondition[i]=50;
			                                    else if(awayteam.hcondition[i]<80) awayteam.hcondition[i]=70;
			                                    else awayteam.hcondition[i]=90;
			                                    
			                                    if(awayteam.pcondition[i]<20) awayteam.pcondition[i]=10;
			                                    else if(awayteam.pcondition[i]<40) awayteam.pcondition[i]=30;
			                                    else if(awayteam.pcondition[i]<60) awayteam.pcondition[i]=50;
			                                    else if(awayteam.pcondition[i]<80) awayteam.pcondition[i]=70;
			                                    else awayteam.pcondition[i]=90;
			                                }

			               					// 게임으로 리턴한다.
                                            RemoveNextInningRes();
                                            RunMode = MODE_GAMEPLAY;
                                            LoadGameplayRes();

                                            gamePlayLoopOn = true;
                                            GameplayStepReturn = true;
			               				}else if(innings.tournamentOn){
			               					// The tournament record is updated and written to
			               					// recFile before the bracket screen loads, so the
			               					// finished game is on file by the time the bracket
			               					// shows.
			               					processTournament();
								            tournament.save(recFile);
	
	                                        RemoveNextInningRes();
	                                        LoadTournamentRes();
	                                        RunMode = MODE_TOURNAMENT;
			               				}else{
			               					// 맨 메뉴로 리턴한다.
                                            RemoveNextInningRes();
	    		                            LoadMainmenuRes();
	    	    			                RunMode = MODE_MAINMENU;
		                                    
			               				}
			               				    					           
						        }else if(location.x > 230 && location.y >= 50 && location.y <= 270 ) {
			               				// Values 0 to 3 each open a different store listing. Any
			               				// other value makes this box do nothing.
			               				if(nextInningADNum == 0){
						               		 Intent itt2 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.sushitycoonlite"));
						                     startActivity(itt2);
			               				}else if(nextInningADNum == 1) {
						           		 Intent itt2 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.dinnerrush2011lite"));
						                 startActivity(itt2);
			               				}else if(nextInningADNum == 2) {
						           		 Intent itt2 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.baskinice131lite"));
						                 startActivity(itt2);
			               				}else if(nextInningADNum == 3) {
						           		 Intent itt2 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.dockingdonuts"));
						                 startActivity(itt2);
			               				}
						      
							    }			               				
			               				
							}
						}else if(RunMode == MODE_CHANGEPLAYER){
		    		        touchReturn = false;
		    			               	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
	       								if(config.soundOn) mBtn1.play();
		    			               				 
		                                // After a player change, gameplay resumes with a freshly
		                                // registered timer.
		                                RemoveChangePlayerRes();
		    	    			           
		    	    			           
		                                RunMode = MODE_GAMEPLAY;
		                                LoadGameplayRes();
		
		                                gamePlayLoopOn = true;
		                                GameplayStepReturn = true;
						           	}	
						}else if(RunMode == MODE_TEAMEDIT){
		    		        touchReturn = false;
							
	                        int i;
		    			               				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
		    			               					// While a name is being entered, every touch on this
		    			               					// screen is ignored.
		    			               					if(enterNameOn) return;
		    			               					// The reset dialog takes priority over every other
		    			               					// box. Its left button resets both players of the
		    			               					// shown team (slots nowTeam*2 and nowTeam*2+1) and
		    			               					// redraws the team; its right button just closes it.
		    			               					// All other touches are swallowed while it is open.
		    			               					if(q_defaultOn){
		    			               						if(location.x >= 140 && location.x <= 235 && location.y >= 104 && location.y <= 161) {
							                               		 if(config.soundOn){ mBtn1.play(); }
							                               		 rosterSetting(nowTeam*2);
									                             rosterSetting(nowTeam*2+1);
									                             removeNextTeamData(nowTeam);
									                             setNextTeamData(nowTeam);
		    			               							q_defaultOn=false;
		    			               							spr_qdefault.setVisible(false);
		    			               						}else if(location.x >= 242 && location.x <= 340 && location.y >= 104 && location.y <= 161) {
		    			               							if(config.soundOn){ mBtn1.play(); }
		    			               							q_defaultOn=false;
		    			               							spr_qdefault.setVisible(false);
		    			               						}
		    			               					}else if(q_homeawayOn){
		    			               						// sel stays 0 when the touch misses both buttons, so
		    			               						// the dialog stays up and nothing changes.
		    			               						int sel = 0;  // 1:home 2:away
		    			               						
		    			               						if(location.x >= 140 && location.x <= 235 && location.y >= 104 && location.y <= 161) {
							                               		 if(config.soundOn){ mBtn1.play(); }
		    			               							sel = 1;
		    			               						}else if(location.x >= 242 && location.x <= 340 && location.y >= 104 && location.y <= 161) {
		    			               							if(config.soundOn){ mBtn1.play(); }
		    			               							sel = 2;
		    			               						}
		    		
		    				                                if(sel!=0){

		    				                                    innings.tournamentOn=false;
		    				                                    innings.trainingOn=false;
		    				                                    innings.inningNum=1;
		    				                                    innings.inningTurn=AWAY_ATTACK_TURN;
		    				                                    innings.hometeamScore=0;
		    				                                    innings.awayteamScore=0;
		    				                                    innings.hometeamBase=0;
		    				                                    innings.awayteamBase=0;
		    				                                    innings.strikeCount=0;
		    				                                    innings.ballCount=0;
		    				                                    innings.outCount=0;
		    				  
		    					                                i = arcade_sel1;
		    					  
		    					                                hometeam.whichteam = i;
		    					                                hometeam.hitterlist[0] = 2 * i;
		    					                                hometeam.hitterlist[1] = 2 * i + 1;
		    					                                
		    					                                if (config.difficulty ==1){
		    					                                    hometeam.hcondition[0] = 50;
		    					                                    hometeam.hcondition[1] = 50;
		    					            						}else{
		    					                                    hometeam.hcondition[0] = 50;
		    					                                    hometeam.hcondition[1] = 50;
		    					            						}
		    					                                
		    					                                hometeam.pitcherlist[0] = 2 * i;
		    					                                hometeam.pitcherlist[1] = 2 * i + 1;
		    					                                
		    					                                if(config.difficulty ==1){
		    					                                    hometeam.pcondition[0] = 50;
		    					                                    hometeam.pcondition[1] = 50;
		    					                                }else{
		    					                                    hometeam.pcondition[0] = 50;
		    					                                    hometeam.pcondition[1] = 50;
		    					                                }
		    					                                
		    				                                    hometeam.whoPitching = 0;
		    				                                    hometeam.whoHitting = 0;
		    				
		    				                                    for (i = 0; i < 4; i++) {
		    				                                        hometeam.pitchspdAdj[0][i] = 0;
		    				                                        hometeam.pitchspdAdj[1][i] = 0;
		    				                                        hometeam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
		    				                                        hometeam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
		    				                                        hometeam.padjall[0][i] = 0;
		    				                                        hometeam.padjall[1][i] = 0;
		    				                                    }
		    				                                    
		    				                                    hometeam.hadjpower[0] = 0;
		    				                                    hometeam.hadjpower[1] = 0;
		    				                                    hometeam.hadjctrl[0] = 0;
		    				                                    hometeam.hadjctrl[1] = 0;
		    				                                    
		    				                                    
		    						                            i = arcade_sel2;
		    						                            awayteam.whichteam = i;
		    						                            awayteam.hitterlist[0] = 2 * i;
		    						                            awayteam.hitterlist[1] = 2 * i + 1;
		    		
		    						                            if (config.difficulty==1) {
		    						                                awayteam.hcondition[0] = 50;
		    						                                awayteam.hcondition[1] = 50;
		    						                            }else{
		    						                                awayteam.hcondition[0] = 50;  
		    						                                awayteam.hcondition[1] = 50;
		    						                            }
		    						                            
		    						                            awayteam.pitcherlist[0] = 2 * i;
		    						                            awayteam.pitcherlist[1] = 2 * i + 1;
		    						                            
		    						                            if (config.difficulty ==1) {
		    						                                awayteam.pcondition[0] = 50;
		    						                                awayteam.pcondition[1] = 50;
		    						                            }else{
		    						                                awayteam.pcondition[0] = 50;
		    						                                awayteam.pcondition[1] = 50;
		    						                            }
		    						                                    
		    						                            awayteam.whoPitching = 0;
		    						                            awayteam.whoHitting = 0;
		    		
		    				                                    for (i = 0; i < 4; i++) {
		    				                                        awayteam.pitchspdAdj[0][i] = 0;
		    				                                        awayteam.pitchspdAdj[1][i] = 0;
		    				                                        awayteam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
		    				                                        awayteam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
		    				                                        awayteam.padjall[0][i] = 0;
		    				                                        awayteam.padjall[1][i] = 0;
		    				                                    }
		    				                                    awayteam.hadjpower[0] = 0;
		    				                                    awayteam.hadjpower[1] = 0;
		    				                                    awayteam.hadjctrl[0] = 0;
		    				                                    awayteam.hadjctrl[1] = 0;
		    				                                    
		    				                                    // sel 1 gives the user the home team and sel 2 the
		    				                                    // away team. Either way arcade_sel1 is home and
		    				                                    // arcade_sel2 is away.
		    				                                    if(sel==1){
		    				                                    	hometeam.userCtrl = true;
		    				                                    	awayteam.userCtrl = false;
		    				                                    }else {
		    				                                    	hometeam.userCtrl = false;
		    				                                    	awayteam.userCtrl = true;
		    				                                    }
		    				                                    if (hometeam.userCtrl == true) { gameMode = 2;
		    				                                    } else { gameMode = 1; }
		    				
		    				                                    if(config.soundOn && mChamp.isPlaying()) mChamp.pause();
		    				
		    				
		    				                                    RemoveTeamEditorRes();
		    				                                  
		    				                                    RunMode=MODE_GAMEPLAY;
		    				                                    LoadGameplayRes();
		    				
		    				                                    gamePlayLoopOn = true;
		    				                                    GameplayStepReturn = true;
		    				                                }
		    				
		    			               					}else if(location.x <= 110 && location.y >= 270){
		    			               						
		    		                            // menuMode says what the editor is for: 3 is plain
		    		                            // editing, 1 picks the tournament team, 4 picks the
		    		                            // first arcade team, and 5 picks the second.
		    		                            if (menuMode == EDIT_MODE) {
		    			               					if(config.soundOn) mBtn1.play();
		    			               						q_defaultOn = true;
		    			               						spr_qdefault.setVisible(true);
		    		                            }else if (menuMode == SELECT_TOURNAMENTMODE) {  // 토너먼트
		    			               					if(config.soundOn) mBtn1.play();
		    	    										// The user's team always sits in slot 0 of a 16-team
		    	    										// bracket. Later code relies on this, reading
		    	    										// team[0] as the user's team and win[0] as the
		    	    										// user's wins.
		    	    										tournament.userTeamPos = 0;
		    	    										tournament.team[0] = nowTeam;
		                                                    tournament.alive[0] = true;
		                                                    tournament.win[0] = 0; 
		                                                    tournament.lose[0] = 0;
		                                                    
		                                                    tournament.round = 0;
		                                                    tournament.teamcount = 16;
	
		                                            	   RemoveTeamEditorRes();
		                                            	   LoadTournamentRes();
                                            		       RunMode=MODE_TOURNAMENT;    
		                                            } else if (menuMode == SELECT_ARCADETEAM) {
		    			               					if(config.soundOn) mBtn1.play();
						               						arcade_sel1 = nowTeam;
		                                                    // Choosing the first arcade team reloads the editor
		                                                    // in menuMode 5 to pick the opponent.
		                                                    menuMode = SELECT_ARCADEOPPONENT;
	
		                                                    RemoveTeamEditorRes();
		                                                    LoadTeamEditorRes();
		                                                    RunMode=MODE_TEAMEDIT;
		                                            } else if (menuMode == SELECT_ARCADEOPPONENT) {
		                                                // The opponent must differ from the first pick.
		                                                // Choosing the same team again does nothing, not
		                                                // even the button sound.
		                                                if(arcade_sel1 != nowTeam){
	                               	                        if(config.soundOn){
	                            	                        	mBtn1.play();
	                            	                        }
		                                                	arcade_sel2 = nowTeam;
			               									q_homeawayOn = true;
				               								spr_qhomeaway.setVisible(true);      										
		                                                }
		                                            }
		                                        }else if(location.x >= 370 && location.y >= 270){
	                               	        		if(config.soundOn) mBtn1.play();                                        	   
		    	                                       
		                                            RemoveTeamEditorRes();
		    		                                LoadMainmenuRes();
		    	    				                RunMode = MODE_MAINMENU;
			                                               
		                                        }else if(location.x <= 70 && location.y >= 60 && location.y <= 265) {
							               			if(config.soundOn) mBtn1.play();
					               					
					               					// The shown team's display is cleared before the
					               					// index changes, then the new team is drawn.
					               					removeNextTeamData(nowTeam);
										            nowTeam--;
				                                    
				                                    // nowTeam is clamped to 0..2, so only three teams
				                                    // can be browsed here.
				                                    if(nowTeam<0) nowTeam = 0;
				                                    setNextTeamData(nowTeam);
				                                    
				                                    // During the second arcade pick both labels turn
				                                    // grey when the shown team is already arcade_sel1,
				                                    // and red otherwise.
				                                    if (menuMode==SELECT_ARCADEOPPONENT) {
				                                        if (arcade_sel1==nowTeam)
				                                        	sel_txt[0].setColor(0.87058824f, 0.87058824f, 0.87058824f);
				                                        else
				                                        	sel_txt[0].setColor(0.7176471f, 0.003921569f, 0.0f);
				                                        
				                                        if (arcade_sel1==nowTeam)
				                                        	sel_txt[1].setColor(0.87058824f, 0.87058824f, 0.87058824f);
				                                        else
				                                        	sel_txt[1].setColor(0.7176471f, 0.003921569f, 0.0f);
				                                    }
				                                    
		                                        }else if(location.x >= 410 && location.y >= 60 && location.y <= 265) {
							               			if(config.soundOn) mBtn1.play();
					               					
					               					removeNextTeamData(nowTeam);
				                                    
											        nowTeam++;
				                                    // This is the upper bound matching the clamp at 0
				                                    // when stepping back.
				                                    if(nowTeam>=2) nowTeam = 2;
				                                    setNextTeamData(nowTeam);
							                        if (menuMode==SELECT_ARCADEOPPONENT) {
							                            if (arcade_sel1==nowTeam)
							                            	sel_txt[0].setColor(0.87058824f, 0.87058824f, 0.87058824f);
							                            else
							                            	sel_txt[0].setColor(0.7176471f, 0.003921569f, 0.0f);
							                            
							                            if (arcade_sel1==nowTeam)
							                            	sel_txt[1].setColor(0.87058824f, 0.87058824f, 0.87058824f);
							                            else
							                            	sel_txt[1].setColor(0.7176471f, 0.003921569f, 0.0f);
							                        }
							                               			
				                                            
			    		            			}else if(location.y >= 275 && location.x > 137 && location.x < 340){
				               						// The nested if has no braces and serves as the
				               						// body, so the sound plays only in menuMode 3.
				               						if( menuMode == EDIT_MODE)
				               			            if(config.soundOn == true) mBtn1.play();
			    		            			}else if(location.x > 130 && location.x < 265 && location.y > 235 && location.y < 273){
				               						if( menuMode == EDIT_MODE){
			    		                                if(config.soundOn == true) mBtn1.play();
				               						}
										        }else if(location.x > 130 && location.x < 265 && location.y > 130 && location.y < 163){
			               							if( menuMode == EDIT_MODE){
			    		                                if(config.soundOn==true) mBtn1.play();
			               							}
			    			               		}else if(location.x > 285 && location.x < 403 && location.y > 235 && location.y < 273){
				           							if( menuMode == EDIT_MODE){
			    		                                if(config.soundOn) mBtn1.play();
				           							}
			    		            			}else if(location.x > 285 && location.x < 403 && location.y > 130 && location.y < 163){
				               						if( menuMode == EDIT_MODE){
			    		                                if(config.soundOn) mBtn1.play();                                        	
				               						}
		    		                        }
	
										}
							}else if(RunMode == MODE_TOURNAMENT) {
		    		        touchReturn = false;

			               			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			               				boolean pss = false;
			               				// pss becomes true once the current series is decided:
			               				// round 1 after one game, round 2 at two wins, and rounds
			               				// 3 and 4 at three wins. Round 5 at four wins ends the
			               				// whole tournament here instead.
			               				if(tournament.round==1 && tournament.gamecount==1){
			               					pss = true;
			               				}else if(tournament.round==2 && (tournament.win[0]==2 || tournament.win[1]==2))
			               					pss = true;
			               				else if(tournament.round==3 && (tournament.win[0]==3 || tournament.win[1]==3))
			               					pss = true;
			               				else if(tournament.round==4 && (tournament.win[0]==3 || tournament.win[1]==3))
			               					pss = true;
			               				else if(tournament.round==5 && (tournament.win[0]==4 || tournament.win[1]==4)){
			               					// Round 6 marks a finished tournament. The result
			               					// image stays up, and the next touch on this screen
			               					// returns to the main menu.
			               					tournament.round = 6;

			               					// Slot 0 is the user, so more wins there shows
			               					// spr_res[0]; otherwise spr_res[1] is shown.
			               					if(tournament.win[0]>tournament.win[1]){
			               						spr_res[0].setVisible(true);
			               						
			               						if(config.soundOn) mChamp.play();
			               					}else {
			               						spr_res[1].setVisible(true);

			               						if(config.soundOn) mLose.play();
			               					}
			               					return;
			               				}else if(tournament.round==6) {
			               					// Back To Menu
					               			
			                                if (config.soundOn) mBtn1.play();
			               					// The finished tournament screen is torn down before
			               					// the main menu loads; the return skips the series
			               					// logic below.
			               					RemoveTournamentRes();
			               					LoadMainmenuRes();
			    	    			           RunMode = MODE_MAINMENU;
			               					return;
			               				}
			               				
			               				if(pss==true){
			               					// setNextTournamentRound returns whether another
			               					// bracket screen follows. False sends the user back to
			               					// the main menu.
			               					if(setNextTournamentRound()){
			        			               				//다음 토너먼트 경기가 있다.
					                            if(config.soundOn) mBtn1.play();
				        			               RemoveTournamentRes();
				                                   LoadTournamentRes();
		    		                	           RunMode=MODE_TOURNAMENT;
			               					}else{
						                        if(config.soundOn) mBtn1.play();
			        			                RemoveTournamentRes();
			                                    LoadMainmenuRes();
			    	    			            RunMode = MODE_MAINMENU;
			               					}
			               				}else{
					                        // Tournament games start with playballTimer at 90,
					                        // while every other way into gameplay starts it at 0.
					                        playballTimer = 90;
	
					                        innings.tournamentOn=true;
				                            innings.trainingOn=false;
				                            innings.inningNum=1;
				                            innings.hometeamScore=0;
				                            innings.awayteamScore=0;
				                            innings.hometeamBase=0;
				                            innings.awayteamBase=0;
				                            innings.strikeCount=0;
				                            innings.ballCount=0;
				                            innings.outCount=0;
				                            

	                                        // Home field alternates by game. On an even gamecount
	                                        // the user's team (team[0]) is home and
	                                        // user-controlled; on an odd gamecount the opponent is
	                                        // home and the user plays away. Both branches start
	                                        // with inningTurn 1.
	                                        if (tournament.gamecount % 2 == 0) {
	                            	            innings.inningTurn = AWAY_ATTACK_TURN;

					                            int i = tournament.team[0];
		
		 		                                hometeam.whichteam = i;
		 		                                hometeam.hitterlist[0] = 2 * i;
		 		                                hometeam.hitterlist[1] = 2 * i + 1;
		 		                                
		 		                                if (config.difficulty==1) {
			 		                                hometeam.hcondition[0] = 50;
			 		                                hometeam.hcondition[1] = 50;
		 						            	}else{
			 		                                hometeam.hcondition[0] = 50;
			 		                                hometeam.hcondition[1] = 50;
		 						            	}
		 		                                
		 		                                hometeam.pitcherlist[0] = 2 * i;
		 		                                hometeam.pitcherlist[1] = 2 * i + 1;
		 		                                
		 		                                if(config.difficulty==1){
			 		                                hometeam.pcondition[0] = 50;
			 		                                hometeam.pcondition[1] = 50;
		 		                                }else{
			 		                                hometeam.pcondition[0] = 50;
			 		                                hometeam.pcondition[1] = 50;
		 		                                }
		 		                                
	                                            hometeam.whoPitching = 0;
	                                            hometeam.whoHitting = 0;
	                                            hometeam.userCtrl = true;
	
	                                            for (i = 0; i < 4; i++) {
	                                                hometeam.pitchspdAdj[0][i] = 0;
	                                                hometeam.pitchspdAdj[1][i] = 0;
	                                                hometeam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
	                                                hometeam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
	                                                hometeam.padjall[0][i] = 0;
	                                                hometeam.padjall[1][i] = 0;
	                                            }
	                                            
	                                            hometeam.hadjpower[0] = 0;
	                                            hometeam.hadjpower[1] = 0;
	                                            hometeam.hadjctrl[0] = 0;
	                                            hometeam.hadjctrl[1] = 0;
	                                            
	                                            
	    		                                i = tournament.team[1];

	    		                                awayteam.whichteam = i;
	    		                                
	    		                                awayteam.hitterlist[0] = 2 * i;
	    		                                awayteam.hitterlist[1] = 2 * i + 1;
	
	                                            if (config.difficulty==1) {
	                                                awayteam.hcondition[0] = 50;
	                                                awayteam.hcondition[1] = 50;
	                                            }else{
	                                                awayteam.hcondition[0] = 50;  
	                                                awayteam.hcondition[1] = 50;
	                                            }
	                                            
	                                            awayteam.pitcherlist[0] = 2 * i;
	                                            awayteam.pitcherlist[1] = 2 * i + 1;
	                                            
	                                            if (config.difficulty==1) {
	                                                awayteam.pcondition[0] = 50;
	                                                awayteam.pcondition[1] = 50;
	                                            }else{
	                                                awayteam.pcondition[0] = 50;
	                                                awayteam.pcondition[1] = 50;
	                                            }
	                                                    
	                                            awayteam.whoPitching = 0;
	                                            awayteam.whoHitting = 0;

	                                            awayteam.userCtrl = false;
	
	                                            for (i = 0; i < 4; i++) {
	                                                awayteam.pitchspdAdj[0][i] = 0;
	                                                awayteam.pitchspdAdj[1][i] = 0;
	                                                awayteam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
	                                                awayteam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
	                                                awayteam.padjall[0][i] = 0;
	                                                awayteam.padjall[1][i] = 0;
	                                            }
	                                            
	                                            awayteam.hadjpower[0] = 0;
	                                            awayteam.hadjpower[1] = 0;
	                                            awayteam.hadjctrl[0] = 0;
	                                            awayteam.hadjctrl[1] = 0;
	     		                                
	                                            if (hometeam.userCtrl == true) { gameMode = 2;
	                                            } else { gameMode = 1; }
	
	                                        } else {
	                                            innings.inningTurn = AWAY_ATTACK_TURN;
	                                                    
	                                            int i = tournament.team[1];
	    		                                hometeam.whichteam = i;
	 		                                hometeam.hitterlist[0] = 2 * i;
	 		                                hometeam.hitterlist[1] = 2 * i + 1;
	 		                                
	 		                                if (config.difficulty==1) {
		 		                                hometeam.hcondition[0] = 50;
		 		                                hometeam.hcondition[1] = 50;
	 		                                }else{
		 		                                hometeam.hcondition[0] = 50;
		 		                                hometeam.hcondition[1] = 50;
	 		                                }
	 		                                
	 		                                hometeam.pitcherlist[0] = 2 * i;
	 		                                hometeam.pitcherlist[1] = 2 * i + 1;
	 		                                
	 		                                if(config.difficulty==1){
		 		                                hometeam.pcondition[0] = 50;
		 		                                hometeam.pcondition[1] = 50;
	 		                                }else{
		 		                                // On difficulty 2 the computer's home pitchers get a
		 		                                // random condition instead of the fixed 50 used
		 		                                // everywhere else.
		 		                                hometeam.pcondition[0] = 70-RAND(40);
		 		                                hometeam.pcondition[1] = 70-RAND(40);
	 		                                }
	 		                                
	 		                                hometeam.whoPitching = 0;
	 		                                
	                                            hometeam.whoHitting = 0;
	                                            hometeam.userCtrl = false;
	
	                                            for (i = 0; i < 4; i++) {
	                                                hometeam.pitchspdAdj[0][i] = 0;
	                                                hometeam.pitchspdAdj[1][i] = 0;
	                                                hometeam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
	                                                hometeam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
	                                                hometeam.padjall[0][i] = 0;
	                                                hometeam.padjall[1][i] = 0;
	                                            }
	                                            
	                                            hometeam.hadjpower[0] = 0;
	                                            hometeam.hadjpower[1] = 0;
	                                            hometeam.hadjctrl[0] = 0;
	                                            hometeam.hadjctrl[1] = 0;
	                                            
	                                            
			                                i = tournament.team[0];

			                                awayteam.whichteam = i;
			                                awayteam.hitterlist[0] = 2 * i;
			                                awayteam.hitterlist[1] = 2 * i + 1;
		
			                                if (config.difficulty==1) {
			                                    awayteam.hcondition[0] = 50;
			                                    awayteam.hcondition[1] = 50;
			                                }else{
			                                    awayteam.hcondition[0] = 50;
			                                    awayteam.hcondition[1] = 50;
			                                }
			                                
			                                awayteam.pitcherlist[0] = 2 * i;
			                                awayteam.pitcherlist[1] = 2 * i + 1;
			                                
			                                if (config.difficulty==1) {
			                                    awayteam.pcondition[0] = 50;
			                                    awayteam.pcondition[1] = 50;
			                                }else{
			                                    awayteam.pcondition[0] = 50;
			                                    awayteam.pcondition[1] = 50;
			                                }
			                                        
			                                awayteam.whoPitching = 0;
			                                awayteam.whoHitting = 0;

			                                awayteam.userCtrl = true;
	
			                                for (i = 0; i < 4; i++) {
			                                    awayteam.pitchspdAdj[0][i] = 0;
			                                    awayteam.pitchspdAdj[1][i] = 0;
			                                    awayteam.pitchmovAdj[0][i] = 0; // NR, FI, CB, CH
			                                    awayteam.pitchmovAdj[1][i] = 0; // NR, FI, CB, CH
			                                    awayteam.padjall[0][i] = 0;
			                                    awayteam.padjall[1][i] = 0;
			                                }
			                                awayteam.hadjpower[0] = 0;
			                                awayteam.hadjpower[1] = 0;
			                                awayteam.hadjctrl[0] = 0;
			                                awayteam.hadjctrl[1] = 0;
	     		                                
			                                if (hometeam.userCtrl == true) { gameMode = 2;
			                                } else { gameMode = 1; }
	                                        }
	
	    			               			if(config.soundOn) mBtn1.play();
	    		                            if(config.soundOn && mChamp.isPlaying()) mChamp.pause();
	    		
	                                        // The bracket is removed before gameplay loads,
	                                        // mirroring the other ways into gameplay.
	                                        RemoveTournamentRes();
	    		                    	    RunMode=MODE_GAMEPLAY;
	    		                        	LoadGameplayRes();
	
	    		                            gamePlayLoopOn = true;
	    		                            GameplayStepReturn = true;
	    		        		    	}
			               		    }
						    }else if(RunMode == MODE_GAMEPLAY){
		    		               		// Only gameplay reports touches as handled; every menu
		    		               		// branch sets false.
		    		               		touchReturn = true;
			                	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			    		        		// Down, move and up are forwarded in the flipped
			    		        		// coordinates; any other action is dropped.
			    		        		ccTouchesBegan(location.x,location.y);
									}else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {				
			    		        		ccTouchesMoved(location.x,location.y);
									}else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {				
			    		        		ccTouchesEnded(location.x,location.y);
					            	}
								    	    
					    	 }    
			               	
	 		                // This is set only by branches that have just loaded gameplay
	 		                // resources. Each such entry registers one new timer that repeats 30
	 		                // times a second and drives GameplayStep.
	 		                if (gamePlayLoopOn){
		    		        	pScene.registerUpdateHandler(new TimerHandler((1f / 30), true, new ITimerCallback() {

		    		        	    @Override
		    		        		public void onTimePassed(final TimerHandler pTimerHandler) {
		    		        	    	// While the screen is being swapped the tick does nothing,
		    		        	    	// so a late tick cannot step the game against resources
		    		        	    	// that are being removed.
		    		        	    	if(onLoadingRes) return;
		    		        	        // When GameplayStep returns false the gameplay stretch
		    		        	        // ends. The timer first removes itself, then the gameplay
		    		        	        // resources are dropped before the next screen's resources
		    		        	        // load.
		    		        	        if ( RunMode == MODE_GAMEPLAY && !GameplayStep() ) {
											pScene.unregisterUpdateHandler(pTimerHandler);
											onLoadingRes=true;

											RemoveGameplayRes();
											
											// scheduleWhat chooses where gameplay exits to: 4 goes
											// to the player-change screen, 3 to the
											// between-innings screen, and any other value to the
											// main menu.
											if(scheduleWhat==4) {
												LoadChangePlayerRes();
									            RunMode = MODE_CHANGEPLAYER;
											}else if(scheduleWhat==3) {
											    LoadNextInningRes();
									            RunMode = MODE_NEXTINNING;
											}else{
											    LoadMainmenuRes();
									            RunMode = MODE_MAINMENU;
											}
									        onLoadingRes=false;
									     }
		    		        	    }
		    		        	}));
		    		        	
							 }   
		    		        
		                }
                    });
                    // The runnable above may not have run yet, so this returns whatever an earlier
                    // touch left in touchReturn. That is true once gameplay mode has handled a
                    // touch, and false after any menu screen has.
                    return touchReturn;
    }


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
		if (innings.inningTurn == HOME_ATTACK_TURN) {
			innings.inningTurn = AWAY_ATTACK_TURN;
			innings.inningNum++;
		} else {
			innings.inningTurn = HOME_ATTACK_TURN;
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
		if (((innings.inningNum == 3 && innings.inningTurn == HOME_ATTACK_TURN && innings.hometeamScore > innings.awayteamScore) || (innings.inningNum > 3 && innings.inningTurn == AWAY_ATTACK_TURN) || (scoreDiff >= 10)) && innings.hometeamScore != innings.awayteamScore) {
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

	public void LoadChangePlayerRes() {
		String temps = "";
		if (changeWhat == PITCHER_CHANGE)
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

	
//-------------------team edit---------------------------------------------------------------------------
	public void LoadTeamEditorRes()	{
		// team edit
		spr_frame = new Sprite(0, 0, mAthleticEditRegion);		
		// Layer 0 holds the frame, layer 1 the labels, layer 2 the team details, and layer 3 the
		// question pop-ups, which start hidden.
		mEngine.getScene().getLayer(0).addEntity(spr_frame);
		// quest
		spr_qdefault = new Sprite(140,93, mQDefaultRegion);		
		mEngine.getScene().getLayer(3).addEntity(spr_qdefault);
		spr_qdefault.setVisible(false);
		spr_qhomeaway = new Sprite(140,93, mQHomeawayRegion);		
		mEngine.getScene().getLayer(3).addEntity(spr_qhomeaway);
		spr_qhomeaway.setVisible(false);
		
		// The editor always opens on team 0, and nowTeam must match what setNextTeamData draws
		// and what the Select/(Away) labels below are coloured for.
		nowTeam=0;
		
		//select
		if(menuMode==SELECT_TOURNAMENTMODE){
			sel_txt[0] = new Text(0, 0, mChgFont, "Select", HorizontalAlign.CENTER);
			sel_txt[0].setColor(0.7176471f,0.003921569f,0.000f);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[0]);
			// The position is set after the Text is built because centring on x=59 needs its
			// measured width and height.
			sel_txt[0].setPosition(59-sel_txt[0].getWidth()/2, 24-sel_txt[0].getHeight()/2);
		}
		else if(menuMode==SELECT_ARCADETEAM){
			sel_txt[0] = new Text(0, 0, mChgFont, "Select", HorizontalAlign.CENTER);
			sel_txt[0].setColor(0.7176471f,0.003921569f,0.000f);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[0]);
			sel_txt[0].setPosition(59-sel_txt[0].getWidth()/2, 18-sel_txt[0].getHeight()/2);
			sel_txt[1] = new Text(0, 0, mChgFont, "(Home)", HorizontalAlign.CENTER);
			sel_txt[1].setColor(0.7176471f,0.003921569f,0.000f);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[1]);
			sel_txt[1].setPosition(59-sel_txt[1].getWidth()/2, 31-sel_txt[1].getHeight()/2);
		}
		else if(menuMode==SELECT_ARCADEOPPONENT){
			sel_txt[0] = new Text(0, 0, mChgFont, "Select", HorizontalAlign.CENTER);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[0]);
			sel_txt[0].setPosition(59-sel_txt[0].getWidth()/2, 18-sel_txt[0].getHeight()/2);
			// The Select/(Away) labels are greyed out when the team on screen equals arcade_sel1.
			if(arcade_sel1==nowTeam)
				sel_txt[0].setColor(0.87058824f,0.87058824f,0.87058824f);
			else
				sel_txt[0].setColor(0.7176471f,0.003921569f,0.000f);
			sel_txt[1] = new Text(0, 0, mChgFont, "(Away)", HorizontalAlign.CENTER);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[1]);
			sel_txt[1].setPosition(59-sel_txt[1].getWidth()/2, 31-sel_txt[1].getHeight()/2);
			if(arcade_sel1==nowTeam)
				sel_txt[1].setColor(0.87058824f,0.87058824f,0.87058824f);
			else
				sel_txt[1].setColor(0.7176471f,0.003921569f,0.000f);		
		}
		else{
			// Five identical labels are stacked. The first four are shifted one pixel left, right,
			// up and down, and the fifth, drawn in red at the centre, sits over them as an outline
			// effect.
			for(int i=0;i<5;i++){
				sel_txt[i] = new Text(0, 0, mChgFont, "Default", HorizontalAlign.CENTER);
				sel_txt[i].setColor(0.8509804f,0.85490197f,0.87058824f);
				mEngine.getScene().getLayer(1).addEntity(sel_txt[i]);
				sel_txt[i].setPosition(59-sel_txt[i].getWidth()/2, 25-sel_txt[i].getHeight()/2);
			}
		    // エフェクトの処理
			sel_txt[0].setPosition(58-sel_txt[0].getWidth()/2, 25-sel_txt[0].getHeight()/2);
			sel_txt[1].setPosition(60-sel_txt[1].getWidth()/2, 25-sel_txt[1].getHeight()/2);
			sel_txt[2].setPosition(59-sel_txt[2].getWidth()/2, 24-sel_txt[2].getHeight()/2);
			sel_txt[3].setPosition(59-sel_txt[3].getWidth()/2, 26-sel_txt[3].getHeight()/2);
			// Only the last copy is red. It was added to the layer last, so it is drawn on top.
			sel_txt[4].setColor(0.7176471f,0.003921569f,0.000f);
		}
		enterNameOn = false;
		q_homeawayOn = false;
		q_defaultOn = false;
		
		setNextTeamData(nowTeam);			
	}
	/**
	 * Each menuMode branch removes exactly the labels that LoadTeamEditorRes created for that
	 * mode, so menuMode must not change between the two calls.
	 */
	public void RemoveTeamEditorRes()	{
		// team edit
		mEngine.getScene().getLayer(0).removeEntity(spr_frame);
		spr_frame = null;
		// quest
		mEngine.getScene().getLayer(3).removeEntity(spr_qdefault);
		spr_qdefault = null;		
		mEngine.getScene().getLayer(3).removeEntity(spr_qhomeaway);
		spr_qhomeaway = null;		
		
		//select
		if(menuMode==SELECT_TOURNAMENTMODE){
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[0]);
			sel_txt[0] = null;		
		}
		else if(menuMode==SELECT_ARCADETEAM){
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[0]);
			sel_txt[0] = null;		
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[1]);
			sel_txt[1] = null;		
		}
		else if(menuMode==SELECT_ARCADEOPPONENT){
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[0]);
			sel_txt[0] = null;		
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[1]);
			sel_txt[1] = null;		
		}
		else{
			for(int i=0;i<5;i++){
				mEngine.getScene().getLayer(1).removeEntity(sel_txt[i]);
				sel_txt[i] = null;		
			}
		}
		
		// nowTeam has to still name the team on screen here, or the sprites built for it stay in
		// layer 2.
		removeNextTeamData(nowTeam);	
	}
	
//-------------------------team data---------------------------------------------------------------------------------	
	public void setNextTeamData(int ti) {
		String temps;
		int grd = 0; 
		// team name
		if(menuMode==SELECT_ARCADETEAM||menuMode==SELECT_TOURNAMENTMODE||menuMode==SELECT_ARCADEOPPONENT){
			// Modes 1, 4 and 5 append " team" to the name.
			temps = ""+teamData[ti].name+" team"; 
		}
		else{
		    temps = ""+teamData[ti].name; 
		}
		teamname_txt = new Text(0, 0, mChgFont, temps, HorizontalAlign.CENTER);
		teamname_txt.setColor(0f,0f,0f);
		mEngine.getScene().getLayer(1).addEntity(teamname_txt);
		teamname_txt.setPosition(240-teamname_txt.getWidth()/2, 30-teamname_txt.getHeight()/2);		
		teamname_txt.setScaleX(0.7f);
		// Each team shows two pitchers. Their rows are 106 px apart and each pitch row is 21 px
		// lower, so pitcher 1's pitch 2 sits at 234-42-106=86.
		for (int i = 0; i < 2; i++) {
			temps = ""+pitcherData[teamData[ti].pitcherlist[i]].name; 
			pname_txt[i] = new Text(0, 0, mChgFont, temps, HorizontalAlign.CENTER);
			pname_txt[i].setColor(0f,0f,0f);
			mEngine.getScene().getLayer(2).addEntity(pname_txt[i]);
			pname_txt[i].setPosition(204-pname_txt[i].getWidth()/2, (65+i*106)-pname_txt[i].getHeight()/2);
			pname_txt[i].setScaleX(0.7f);
			String temps1;
			// A handside of 2 shows "LH". Any other value shows "RH".
			if(pitcherData[teamData[ti].pitcherlist[i]].handside==HAND_LEFT)	temps1="LH"; 
			else                                                        temps1="RH"; 
			hand_txt[i] = new Text(0, 0, mChgFont, temps1, HorizontalAlign.CENTER);
			hand_txt[i].setColor(0f,0f,0f);
			mEngine.getScene().getLayer(2).addEntity(hand_txt[i]);
			hand_txt[i].setPosition(113-hand_txt[i].getWidth()/2, (65+i*106)-hand_txt[i].getHeight()/2);
			for(int j=0;j<4;j++){
				// A pitch type of -1 marks an empty slot. That slot gets no sprites, and the same
				// test in removeNextTeamData relies on this. Other values index the 8 entries of
				// mPitchtypeRegion.
				if(pitcherData[teamData[ti].pitcherlist[i]].pitchtype[j]!=-1){
					spr_pitch_txt[i][j] = new Sprite(0, 0, mPitchtypeRegion[pitcherData[teamData[ti].pitcherlist[i]].pitchtype[j]]);
					mEngine.getScene().getLayer(2).addEntity(spr_pitch_txt[i][j]);
					spr_pitch_txt[i][j].setPosition(getCocosX(109,42), getCocosY(234-j*21-i*106,20));
					// Higher speed gives a lower grade index. For example, 85 gives 0, 65 gives 1,
					// 45 gives 2 and 30 gives 3.
					if(pitcherData[teamData[ti].pitcherlist[i]].pitchspd[j]>=80)	      grd = 0;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchspd[j]>=60) grd = 1;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchspd[j]>=40) grd = 2;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchspd[j]<40)  grd = 3;
					spr_pspdbar[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(2).addEntity(spr_pspdbar[i][j]);
					spr_pspdbar[i][j].setPosition(getCocosX(168,18), getCocosY(234-j*21-i*106,18));
					// Movement uses steps of 10: 30 or more gives 0, and below 10 gives 3.
					if(pitcherData[teamData[ti].pitcherlist[i]].pitchmov[j]>=30)	   grd = 0;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchmov[j]>=20) grd = 1;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchmov[j]>=10) grd = 2;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchmov[j]<10)  grd = 3;
					spr_pmovbar[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(2).addEntity(spr_pmovbar[i][j]);
					spr_pmovbar[i][j].setPosition(getCocosX(219,18), getCocosY(234-j*21-i*106,18));
					// Only control values 2 to 5 set a grade. Any other value keeps the grade left
					// from the movement bar.
					if(pitcherData[teamData[ti].pitcherlist[i]].pitchctrl[j]==2)	  grd = 0;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchctrl[j]==3) grd = 1;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchctrl[j]==4) grd = 2;
					else if(pitcherData[teamData[ti].pitcherlist[i]].pitchctrl[j]==5) grd = 3;
					spr_pctrl[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(2).addEntity(spr_pctrl[i][j]);
					spr_pctrl[i][j].setPosition(getCocosX(263,18), getCocosY(234-j*21-i*106,18));
				}
			}		
		}
		for (int i = 0; i < 2; i++) {
			String temps1;
			temps1 = ""+hitterData[teamData[ti].hitterlist[i]].name; 
			hname_txt[i] = new Text(0, 0, mChgFont, temps1, HorizontalAlign.CENTER);
			hname_txt[i].setColor(0f,0f,0f);
			mEngine.getScene().getLayer(2).addEntity(hname_txt[i]);
			hname_txt[i].setPosition(356-hname_txt[i].getWidth()/2, (65+i*106)-hname_txt[i].getHeight()/2);		
			hname_txt[i].setScaleX(0.7f);
			String temps2;
			if(hitterData[teamData[ti].hitterlist[i]].handside==HAND_LEFT)	temps2="LH"; 
			else                                                    temps2="RH"; 
			// Slots 0 and 1 of hand_txt belong to the pitchers and slots 2 and 3 to the hitters,
			// so the arrays need four entries.
			hand_txt[i+2] = new Text(0, 0, mChgFont, temps2, HorizontalAlign.CENTER);
			hand_txt[i+2].setColor(0f,0f,0f);
			mEngine.getScene().getLayer(2).addEntity(hand_txt[i+2]);
			hand_txt[i+2].setPosition(298-hand_txt[i+2].getWidth()/2, (65+i*106)-hand_txt[i+2].getHeight()/2);
			// Hitter grades run from 0 to 4, with 6 or more giving 4. Values below 2 keep the
			// grade from the previous bar.
			if (hitterData[teamData[ti].hitterlist[i]].power==2)        grd = 0;
			else if(hitterData[teamData[ti].hitterlist[i]].power==3)    grd = 1;
			else if(hitterData[teamData[ti].hitterlist[i]].power==4)    grd = 2;
			else if(hitterData[teamData[ti].hitterlist[i]].power==5)    grd = 3;
			else if(hitterData[teamData[ti].hitterlist[i]].power>=6)    grd = 4;
			spr_hpower[i] = new Sprite(0, 0, mGradeRegion[grd]);
			mEngine.getScene().getLayer(2).addEntity(spr_hpower[i]);
			spr_hpower[i].setPosition(getCocosX(369,18), getCocosY(224-i*106,18));
			if (hitterData[teamData[ti].hitterlist[i]].contact==2)       grd = 0;
			else if(hitterData[teamData[ti].hitterlist[i]].contact==3)   grd = 1;
			else if(hitterData[teamData[ti].hitterlist[i]].contact==4)   grd = 2;
			else if(hitterData[teamData[ti].hitterlist[i]].contact==5)   grd = 3;
			else if(hitterData[teamData[ti].hitterlist[i]].contact>=6)   grd = 4;
			spr_hcontact[i] = new Sprite(0, 0, mGradeRegion[grd]);
			mEngine.getScene().getLayer(2).addEntity(spr_hcontact[i]);
			spr_hcontact[i].setPosition(getCocosX(369,18), getCocosY(182-i*106,18));
		}						
	}
	/**
	 * Must receive the same team index that was passed to setNextTeamData, because which pitch
	 * sprites get removed is decided again from that team's pitchtype entries. Another index can
	 * skip live sprites or try to remove null ones.
	 */
	public void removeNextTeamData(int ti) {
		mEngine.getScene().getLayer(1).removeEntity(teamname_txt);
		teamname_txt = null;
		for (int i = 0; i < 2; i++) {
			mEngine.getScene().getLayer(2).removeEntity(pname_txt[i]);
			pname_txt[i] = null;
			mEngine.getScene().getLayer(2).removeEntity(hand_txt[i]);
			hand_txt[i] = null;
			for(int j=0;j<4;j++){
				if(pitcherData[teamData[ti].pitcherlist[i]].pitchtype[j]!=-1){
					mEngine.getScene().getLayer(2).removeEntity(spr_pitch_txt[i][j]);
					spr_pitch_txt[i][j] = null;
					mEngine.getScene().getLayer(2).removeEntity(spr_pspdbar[i][j]);
					spr_pspdbar[i][j] = null;
					mEngine.getScene().getLayer(2).removeEntity(spr_pmovbar[i][j]);
					spr_pmovbar[i][j] = null;
					mEngine.getScene().getLayer(2).removeEntity(spr_pctrl[i][j]);
					spr_pctrl[i][j] = null;
				}
			}		
		}
		for (int i = 0; i < 2; i++) {
			mEngine.getScene().getLayer(2).removeEntity(hname_txt[i]);
			hname_txt[i] = null;
			mEngine.getScene().getLayer(2).removeEntity(hand_txt[i+2]);
			hand_txt[i+2] = null;
			mEngine.getScene().getLayer(2).removeEntity(spr_hpower[i]);
			spr_hpower[i] = null;
			mEngine.getScene().getLayer(2).removeEntity(spr_hcontact[i]);
			spr_hcontact[i] = null;
		}			
		// clean up
		System.gc();
	}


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
			if (innings.inningTurn == AWAY_ATTACK_TURN)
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

			if (innings.inningTurn == AWAY_ATTACK_TURN)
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


	// ===========================================================
	// Methods
	// ===========================================================

	public void RemoveGameplayRes() {

		// Each entity is detached from the layer number given here and its field is then set to
		// null, so each layer number must be the one the entity was attached to.
		mEngine.getScene().getLayer(0).removeEntity(spr_field);
		spr_field = null;

		// The tutorial sprite is removed only while minihelpOn is true.
		if (minihelpOn) {
			mEngine.getScene().getLayer(15)
					.removeEntity(spr_tutor);
			spr_tutor = null;
		}

		mEngine.getScene().getLayer(1).removeEntity(spr_scene);
		spr_scene = null;

		mEngine.getScene().getLayer(2)
				.removeEntity(spr_hittedball);
		spr_hittedball = null;

		mEngine.getScene().getLayer(1)
				.removeEntity(spr_hittedshadow);
		spr_hittedshadow = null;

		mEngine.getScene().getLayer(6)
				.removeEntity(spr_pointbar);
		spr_pointbar = null;

		// Same rule here: spr_pointbase needs at least 4 entries and spr_judgeft at least 8.
		for (int index = 0; index < 4; index++) {
			mEngine.getScene().getLayer(7)
					.removeEntity(spr_pointbase[index]);
			spr_pointbase[index] = null;
		}

		for (int index = 0; index < 8; index++) {
			mEngine.getScene().getLayer(12)
					.removeEntity(spr_judgeft[index]);
			spr_judgeft[index] = null;
		}

		mEngine.getScene().getLayer(12).removeEntity(spr_ptft);
		spr_ptft = null;

		mEngine.getScene().getLayer(12)
				.removeEntity(spr_ftout);
		spr_ftout = null;

		// Score-bar entities are removed only when inningNum is above zero; innings must be
		// non-null, or this throws NullPointerException.
		if (innings.inningNum > 0) {
			mEngine.getScene().getLayer(8)
					.removeEntity(spr_infobar);
			spr_infobar = null;

			mEngine.getScene().getLayer(9)
					.removeEntity(spr_inningtag);
			spr_inningtag = null;

			mEngine.getScene().getLayer(9)
					.removeEntity(infobar_txt);
			infobar_txt = null;

			// Loop bounds of 9, 3 and 2 need each array to hold at least that many entries, or an
			// ArrayIndexOutOfBoundsException stops the teardown partway.
			for (int index = 0; index < 9; index++) {
				mEngine.getScene().getLayer(9)
						.removeEntity(spr_redstrike[index]);
				spr_redstrike[index] = null;
			}

			for (int index = 0; index < 3; index++) {
				mEngine.getScene().getLayer(9)
						.removeEntity(spr_redball[index]);
				spr_redball[index] = null;
			}

			for (int index = 0; index < 2; index++) {
				mEngine.getScene().getLayer(9)
						.removeEntity(spr_redout[index]);
				spr_redout[index] = null;
			}

		}

		// The popup and its text are removed only while homerundurbyOn is set.
		if (innings.homerundurbyOn) {
			mEngine.getScene().getLayer(16)
					.removeEntity(spr_popupui);
			spr_popupui = null;
			mEngine.getScene().getLayer(17)
					.removeEntity(homerundb_txt);
			homerundb_txt = null;
		}

		// 1: hitter mode, 2: pitcher mode
		if (gameMode == 1) {

			RemoveHitterMode();
			RemoveChangeHitterWin();

		} else if (gameMode == 2) {

			RemovePitcherMode();
			RemoveChangePitcherWin();

		}

		// Only a hint to the VM.
		System.gc();

	}

	/**
	 * Builds the batting screen for the current at-bat: picks batter and pitcher, creates their
	 * panels, animation frames, ball, cursors and strike zone, and adds the tutorial widgets when
	 * training is on. Each call creates and attaches new entities without detaching earlier ones.
	 * Region arrays must already be loaded, and hitter.spr, spr_ready, pitcher.spr and tutor_txt
	 * must already be allocated.
	 */
	public void InitHitterMode() {

		// vertical shift of the info panels when they are drawn on the left side
		int adadj = 50;

		int sx = 0;
		int sy = 0;

		hitter.on = true;

		// Inning 0 has no lineup, so the batter comes from RAND(64), which must return a valid
		// hitterData index. Later innings take the batter from the batting team's lineup slot.
		if(innings.inningNum > 0) {

			// inningTurn 1 means the away team bats. The pitcher branch below uses the same value
			// the other way round.
			if(innings.inningTurn == AWAY_ATTACK_TURN) {
				hitter.who = awayteam.hitterlist[awayteam.whoHitting];
			} else {
				hitter.who = hometeam.hitterlist[hometeam.whoHitting];
			}

		} else {
			hitter.who = RAND(64);
		}

		hitter.handside = hitterData[hitter.who].handside;
		hitter.powtype = hitterData[hitter.who].powtype;

		spr_hinfowin = new Sprite(0, 0, mBatHinfowinRegion);
		// Layer order sets what draws on top. Panels go on 8 and their text and grades on 9, so
		// the text stays visible over the panels.
		this.mEngine.getScene().getLayer(8).addEntity(spr_hinfowin);
		// A handside-1 batter puts the info panels on the right (x 428). Otherwise they go on the
		// left (x 53), shifted down by adadj.
		if(hitter.handside == HAND_RIGHT) {
			spr_hinfowin.setPosition(getCocosX(428, mBatHinfowinRegion.getWidth()), getCocosY(45, mBatHinfowinRegion.getHeight()));
		} else {
			spr_hinfowin.setPosition(getCocosX(53, mBatHinfowinRegion.getWidth()), getCocosY(45+adadj, mBatHinfowinRegion.getHeight()));
		}

		spr_battype = new Sprite(0, 0, mUIBattypeRegion);
		this.mEngine.getScene().getLayer(8).addEntity(spr_battype);
		spr_battype.setPosition(getCocosX(240, mUIBattypeRegion.getWidth()), getCocosY(230, mUIBattypeRegion.getHeight()));

		spr_checkbattype = new Sprite(0, 0, mCheckRegion);
		this.mEngine.getScene().getLayer(9).addEntity(spr_checkbattype);
		// The check mark marks the chosen bat type: x 200 for type 2, x 279 for any other value.
		if(hitterbatType == 2) {
			spr_checkbattype.setPosition(getCocosX(200, mCheckRegion.getWidth()), getCocosY(250, mCheckRegion.getHeight()));
		} else {
			spr_checkbattype.setPosition(getCocosX(279, mCheckRegion.getWidth()), getCocosY(250, mCheckRegion.getHeight()));
		}

		String chgStr;
		// The batter-side team label follows which team the user controls, not inningTurn.
		if(hometeam.userCtrl) {
			chgStr = "" + teamData[hometeam.whichteam].name;
		} else {
			chgStr = "" + teamData[awayteam.whichteam].name;
		}
		hteamname_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(hteamname_txt);
		hteamname_txt.setColor(0, 0, 0);
		if(hitter.handside == HAND_RIGHT) {
			hteamname_txt.setPosition(428-hteamname_txt.getWidth()/2, 239-hteamname_txt.getHeight()/2);
		} else {
			hteamname_txt.setPosition(53-hteamname_txt.getWidth()/2, 239-adadj-hteamname_txt.getHeight()/2);
		}
		hteamname_txt.setScaleX(0.7f);

		chgStr = "" + hitterData[hitter.who].name;
		hitter.name_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(hitter.name_txt);
		hitter.name_txt.setColor(0, 0, 0);
		if(hitter.handside == HAND_RIGHT) {
			hitter.name_txt.setPosition(439-hitter.name_txt.getWidth()/2, 263-hitter.name_txt.getHeight()/2);
		} else {
			hitter.name_txt.setPosition(64-hitter.name_txt.getWidth()/2, 263-adadj-hitter.name_txt.getHeight()/2);
		}
		hitter.name_txt.setScaleX(0.7f);

		hitter.spr_cnt = 11;

		// Cx and Cy are set inside the loop before each setPosition. hitter.x and hitter.y read
		// them after the loop, so the loop must run first. Handside 1 stands at x 125 with the R
		// frames; any other value stands at x 355 with the L frames.
		for (int j = 0; j < hitter.spr_cnt; j++) {

			if(hitter.handside == HAND_RIGHT) {

				hitter.spr_swing_cnt = 11;

				hitter.Cx = 125;
				hitter.Cy = 167;

				hitter.spr[j] = new Sprite(sx, sy, mBathitBigRRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr[j]);
				hitter.spr[j].setPosition(getCocosX((int)hitter.Cx, mBathitBigRRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBathitBigRRegion[j].getHeight()));
				hitter.spr[j].setVisible(false);
			} else {

				hitter.spr_swing_cnt = 11;

				hitter.Cx = 355;
				hitter.Cy = 167;

				hitter.spr[j] = new Sprite(sx, sy, mBathitBigLRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr[j]);
				hitter.spr[j].setPosition(getCocosX((int)hitter.Cx, mBathitBigLRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBathitBigLRegion[j].getHeight()));
				hitter.spr[j].setVisible(false);
			}
		}
		hitter.x = hitter.Cx;
		hitter.y = hitter.Cy;

		// The ready pose has 7 frames, so mBatredBig*Region needs at least 7 entries. Only frame 0
		// starts visible.
		hitter.spr_ready_cnt = 7;

		for (int j = 0; j < hitter.spr_ready_cnt; j++) {

			if(hitter.handside == HAND_RIGHT) {

				hitter.spr_ready[j] = new Sprite(sx, sy, mBatredBigRRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[j]);
				hitter.spr_ready[j].setPosition(getCocosX((int)hitter.Cx, mBatredBigRRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBatredBigRRegion[j].getHeight()));
				hitter.spr_ready[j].setVisible(false);

			} else {

				hitter.spr_ready[j] = new Sprite(sx, sy, mBatredBigLRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[j]);
				hitter.spr_ready[j].setPosition(getCocosX((int)hitter.Cx, mBatredBigLRegion[j].getWidth()),
						getCocosY((int)hitter.Cy, mBatredBigLRegion[j].getHeight()));
				hitter.spr_ready[j].setVisible(false);

			}
		}

		hitter.spr_ready[0].setVisible(true);

		if(hitter.handside == HAND_RIGHT) {

			hitter.batX = 191;
			hitter.batY = 153;

			hitter.spr_bat = new Sprite(sx, sy, mBatBigRRegion);
			this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_bat);
			// The bat pivots at its own left end for handside 1 and at x 105 for the other side.
			hitter.spr_bat.setRotationCenter(0, 0);
			hitter.spr_bat.setVisible(false);

		} else {

			hitter.batX = 190;
			hitter.batY = 153;

			hitter.spr_bat = new Sprite(sx, sy, mBatBigLRegion);
			this.mEngine.getScene().getLayer(3).addEntity(hitter.spr_bat);
			hitter.spr_bat.setRotationCenter(105, 0);
			hitter.spr_bat.setVisible(false);

		}

		// Power grade indexes mGradeRegion, where 0 is the top grade and 4 the lowest: 1.0 or more
		// gives 0, 0.9 gives 1, 0.8 gives 2, 0.7 gives 3, and 0.6 or less gives 4.
		int powerPt = 0;
		if(getHitterPower(-1, hitter.who) >= 1.0f) {
			powerPt = 0;
		} else if(getHitterPower(-1, hitter.who) == 0.9f) {
			powerPt = 1;
		} else if(getHitterPower(-1, hitter.who) == 0.8f) {
			powerPt = 2;
		} else if(getHitterPower(-1, hitter.who) == 0.7f) {
			powerPt = 3;
		} else if(getHitterPower(-1, hitter.who) <= 0.6f) {
			powerPt = 4;
		}

		this.spr_hpowerpt = new Sprite(sx, sy, mGradeRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_hpowerpt);
		if(hitter.handside == HAND_RIGHT) {
			this.spr_hpowerpt.setPosition(getCocosX(454, mGradeRegion[powerPt].getWidth()), getCocosY(34, mGradeRegion[powerPt].getHeight()));
		} else {
			this.spr_hpowerpt.setPosition(getCocosX(79, mGradeRegion[powerPt].getWidth()), getCocosY(34+adadj, mGradeRegion[powerPt].getHeight()));
		}

		// Contact grade uses bands of 2 points. For example, 20 or more gives 0 and 17 gives 2,
		// while anything under 14 gives 4.
		if(getHitterContact(-1, hitter.who) >= 20) {
			powerPt = 0;
		} else if(getHitterContact(-1, hitter.who) >= 18) {
			powerPt = 1;
		} else if(getHitterContact(-1, hitter.who) >= 16) {
			powerPt = 2;
		} else if(getHitterContact(-1, hitter.who) >= 14) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		this.spr_hcontactpt = new Sprite(sx, sy, mGradeRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_hcontactpt);
		if(hitter.handside == HAND_RIGHT) {
			this.spr_hcontactpt.setPosition(getCocosX(454, mGradeRegion[powerPt].getWidth()), getCocosY(14, mGradeRegion[powerPt].getHeight()));
		} else {
			this.spr_hcontactpt.setPosition(getCocosX(79, mGradeRegion[powerPt].getWidth()), getCocosY(14+adadj, mGradeRegion[powerPt].getHeight()));
		}

		// The same contact grade picks the hit cursor from mBatcursRegion, so the cursor image
		// follows contact rather than power.
		if(getHitterContact(-1, hitter.who) >= 20) {
			powerPt = 0;
		} else if(getHitterContact(-1, hitter.who) >= 18) {
			powerPt = 1;
		} else if(getHitterContact(-1, hitter.who) >= 16) {
			powerPt = 2;
		} else if(getHitterContact(-1, hitter.who) >= 14) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		hitter.spr_hitmark = new Sprite(sx, sy, mBatcursRegion[powerPt]);
		this.mEngine.getScene().getLayer(4).addEntity(hitter.spr_hitmark);
		hitter.spr_hitmark.setVisible(false);

		hitter.spr_powermark = new Sprite(sx, sy, mPowerbatcurRegion);
		this.mEngine.getScene().getLayer(4).addEntity(hitter.spr_powermark);
		hitter.spr_powermark.setVisible(false);

		int hcondition;

		// Condition is read from the batting team's slot for the current batter. Bands of 20 map
		// it to 0..4, so 65 gives 1 and 19 gives 4.
		if(innings.inningTurn == AWAY_ATTACK_TURN) {
			hcondition = awayteam.hcondition[awayteam.whoHitting];
		} else {
			hcondition = hometeam.hcondition[hometeam.whoHitting];
		}

		if(hcondition >= 80) {
			powerPt = 0;
		} else if(hcondition >= 60) {
			powerPt = 1;
		} else if(hcondition >= 40) {
			powerPt = 2;
		} else if(hcondition >= 20) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		this.spr_hcondition = new Sprite(sx, sy, mConditionRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_hcondition);
		if(hitter.handside == HAND_RIGHT) {
			this.spr_hcondition.setPosition(getCocosX(389, mConditionRegion[powerPt].getWidth()), getCocosY(57, mConditionRegion[powerPt].getHeight()));
		} else {
			this.spr_hcondition.setPosition(getCocosX(14, mConditionRegion[powerPt].getWidth()), getCocosY(57+adadj, mConditionRegion[powerPt].getHeight()));
		}

		// Both actors start on their initial action frame. The pitcher's ball starts in state -1.
		hitter.state = ST_HITTER_READY;
		hitter.actNum = 0;
		hitter.actCount = 3;		
		
		pitcher.on = true;

		if(innings.inningNum > 0) {

			if(innings.inningTurn == AWAY_ATTACK_TURN) {
				pitcher.who = hometeam.pitcherlist[hometeam.whoPitching];			
			} else {
				pitcher.who = awayteam.pitcherlist[awayteam.whoPitching];			
			}

		} else {

			pitcher.who = RAND(64);
		}

		pitcher.handside = pitcherData[pitcher.who].handside;
		pitcher.throwtype = pitcherData[pitcher.who].throwtype;

		spr_pinfowin = new Sprite(0, 0, mBatPinfowinRegion);
		this.mEngine.getScene().getLayer(8).addEntity(spr_pinfowin);
		// The pitcher panel goes on the same side as the batter panel, because it keys off
		// hitter.handside rather than pitcher.handside.
		if(hitter.handside == HAND_RIGHT) {
			spr_pinfowin.setPosition(getCocosX(428, mBatPinfowinRegion.getWidth()), getCocosY(262, mBatPinfowinRegion.getHeight()));
		} else {
			spr_pinfowin.setPosition(getCocosX(53, mBatPinfowinRegion.getWidth()), getCocosY(262, mBatPinfowinRegion.getHeight()));
		}

		// This label shows the team opposite the batter-side label.
		if(hometeam.userCtrl) {
			chgStr = "" + teamData[awayteam.whichteam].name;
		} else {
			chgStr = "" + teamData[hometeam.whichteam].name;
		}
		pteamname_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(pteamname_txt);
		pteamname_txt.setColor(0, 0, 0);
		if(hitter.handside == HAND_RIGHT) {
			pteamname_txt.setPosition(428.0f-pteamname_txt.getWidth()/2, 23.0f-pteamname_txt.getHeight()/2);
		} else {
			pteamname_txt.setPosition(53.0f-pteamname_txt.getWidth()/2, 23.0f-pteamname_txt.getHeight()/2);
		}
		pteamname_txt.setScaleX(0.7f);

		chgStr = "" + pitcherData[pitcher.who].name;
		pitcher.name_txt = new Text(0, 0, this.mChgFont, chgStr);
		this.mEngine.getScene().getLayer(9).addEntity(pitcher.name_txt);
		pitcher.name_txt.setColor(0, 0, 0);
		if(hitter.handside == HAND_RIGHT) {
			pitcher.name_txt.setPosition(438.0f-pitcher.name_txt.getWidth()/2, 46.0f-pitcher.name_txt.getHeight()/2);
		} else {
			pitcher.name_txt.setPosition(63.0f-pitcher.name_txt.getWidth()/2, 46.0f-pitcher.name_txt.getHeight()/2);
		}
		pitcher.name_txt.setScaleX(0.7f);

		// There are four pitch slots in a 2x2 grid, with columns 50 apart and rows 22 apart. For
		// example, slot 3 centers at x 403+50, y 68+22 on the right side. Codes outside 0..7 get
		// an empty label.
		for(int i=0; i<4; i++) {

			if(pitcherData[pitcher.who].pitchtype[i] == 0) {
				chgStr = "4seam";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 1) {
				chgStr = "Fork";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 2) {
				chgStr = "ChangeUp";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 3) {
				chgStr = "Slider";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 4) {
				chgStr = "2seam";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 5) {
				chgStr = "Curve";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 6) {
				chgStr = "Sinker";
			} else if(pitcherData[pitcher.who].pitchtype[i] == 7) {
				chgStr = "Cutter";
			} else {
				chgStr = "";
			}

			pitcher.pitchtype_txt[i] = new Text(0, 0, this.mChgFont, chgStr);
			this.mEngine.getScene().getLayer(9).addEntity(pitcher.pitchtype_txt[i]);
			pitcher.pitchtype_txt[i].setColor(0, 0, 0);
			if(hitter.handside == HAND_RIGHT) {
				pitcher.pitchtype_txt[i].setPosition(403+(i%2)*50-pitcher.pitchtype_txt[i].getWidth()/2,68+(i/2)*22-pitcher.pitchtype_txt[i].getHeight()/2);
			} else {
				pitcher.pitchtype_txt[i].setPosition(28+(i%2)*50-pitcher.pitchtype_txt[i].getWidth()/2,68+(i/2)*22-pitcher.pitchtype_txt[i].getHeight()/2);
			}
			pitcher.pitchtype_txt[i].setScaleX(0.7f);
		}

		// The pitch animation has 16 frames, so the pitcher frame arrays need at least 16 entries.
		// The R frames are centered at x 224 and the L frames at x 240.
		pitcher.spr_cnt = 16;
		for (int j = 0; j < pitcher.spr_cnt; j++) {

			if(pitcher.handside == HAND_RIGHT) {

				pitcher.spr[j] = new Sprite(sx, sy, mEPitchoverRRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(pitcher.spr[j]);
				pitcher.spr[j].setPosition(getCocosX(224, mEPitchoverRRegion[j].getWidth()),
						getCocosY(194, mEPitchoverRRegion[j].getHeight()));
				pitcher.spr[j].setVisible(false);

			} else {

				pitcher.spr[j] = new Sprite(sx, sy, mEPitchoverLRegion[j]);
				this.mEngine.getScene().getLayer(3).addEntity(pitcher.spr[j]);
				pitcher.spr[j].setPosition(getCocosX(240, mEPitchoverLRegion[j].getWidth()),
						getCocosY(194, mEPitchoverLRegion[j].getHeight()));
				pitcher.spr[j].setVisible(false);

			}
		}

		pitcher.spr[0].setVisible(true);

		// The ball's release point depends on both the pitcher's hand and throwtype.
		if(pitcher.handside == HAND_RIGHT) {

			if(pitcher.throwtype == OVERHAND) {

				pitcher.pitchBSX = 232;
				pitcher.pitchBSY = 222;

			} else {

				pitcher.pitchBSX = 218;
				pitcher.pitchBSY = 221;

			}
		} else {

			if(pitcher.throwtype == OVERHAND) {

				pitcher.pitchBSX = 234;
				pitcher.pitchBSY = 222;

			} else {

				pitcher.pitchBSX = 244;
				pitcher.pitchBSY = 221;

			}
		}

		pitcher.spr_ball = new Sprite(sx, sy, mBallRegion);
		this.mEngine.getScene().getLayer(4).addEntity(pitcher.spr_ball);
		pitcher.spr_ball.setVisible(false);

		pitcher.spr_ballshadow = new Sprite(sx, sy, mShadowBallRegion);
		this.mEngine.getScene().getLayer(4).addEntity(pitcher.spr_ballshadow);
		pitcher.spr_ballshadow.setVisible(false);

		pitcher.spr_balltarget = new Sprite(sx, sy, mBatballCurRegion);
		this.mEngine.getScene().getLayer(4).addEntity(pitcher.spr_balltarget);
		pitcher.spr_balltarget.setVisible(false);

		int pcondition;

		if(innings.inningTurn == AWAY_ATTACK_TURN) {
			pcondition = hometeam.pcondition[hometeam.whoPitching];
		} else {
			pcondition = awayteam.pcondition[awayteam.whoPitching];
		}

		if(pcondition >= 80) {
			powerPt = 0;
		} else if(pcondition >= 60) {
			powerPt = 1;
		} else if(pcondition >= 40) {
			powerPt = 2;
		} else if(pcondition >= 20) {
			powerPt = 3;
		} else {
			powerPt = 4;
		}

		this.spr_pcondition = new Sprite(sx, sy, mConditionRegion[powerPt]);
		this.mEngine.getScene().getLayer(9).addEntity(this.spr_pcondition);
		if(hitter.handside == HAND_RIGHT) {
			this.spr_pcondition.setPosition(getCocosX(389, mConditionRegion[powerPt].getWidth()), getCocosY(274, mConditionRegion[powerPt].getHeight()));
		} else {
			this.spr_pcondition.setPosition(getCocosX(14, mConditionRegion[powerPt].getWidth()), getCocosY(274, mConditionRegion[powerPt].getHeight()));
		}

		pitcher.state = ST_PITCHER_READY;
		pitcher.actNum = 0;
		pitcher.actCount = 0;
		pitcher.ballstate = ST_BALL_NONE;
		
		// The bang effect is centered on the strike zone, so both use szoneCx and szoneCy.
		szoneCx = 240;
		szoneCy = 137;
		szoneDx = 33;
		szoneDy = 43;

		spr_strikezone = new Sprite(sx, sy, mBatZoneRegion);
		this.mEngine.getScene().getLayer(3).addEntity(spr_strikezone);
		spr_strikezone.setPosition(getCocosX(szoneCx, mBatZoneRegion.getWidth()), getCocosY(szoneCy, mBatZoneRegion.getHeight()));

		spr_bang = new Sprite(sx, sy, mBangRegion);
		this.mEngine.getScene().getLayer(3).addEntity(spr_bang);
		spr_bang.setPosition(getCocosX(szoneCx, mBangRegion.getWidth()), getCocosY(szoneCy, mBangRegion.getHeight()));
		spr_bang.setVisible(false);

		// The field-view pitcher and batter are created hidden on layer 5 and are shown later.
		fpitcherx = 330;
		fpitchery = 154;

		this.spr_fieldpitcher = new Sprite(sx, sy, mFieldRPitcherRegion);
		this.mEngine.getScene().getLayer(5).addEntity(this.spr_fieldpitcher);
		this.spr_fieldpitcher.setPosition(getCocosX((int)fpitcherx, mFieldRPitcherRegion.getWidth()), getCocosY((int)fpitchery, mFieldRPitcherRegion.getHeight()));
		this.spr_fieldpitcher.setVisible(false);

		// Only handside 2 selects the WL field batter. Every other value, including 1, uses WR.
		if(hitter.handside == HAND_LEFT) { // wleft

			fhitterx = 309;
			fhittery = 49;

			this.spr_fieldhitter = new Sprite(sx, sy, mFieldWLHitterRegion);
			this.mEngine.getScene().getLayer(5).addEntity(this.spr_fieldhitter);
			this.spr_fieldhitter.setPosition(getCocosX((int)fhitterx, mFieldWLHitterRegion.getWidth()), getCocosY((int)fhittery, mFieldWLHitterRegion.getHeight()));
			this.spr_fieldhitter.setVisible(false);

		} else { // wright

			fhitterx = 290;
			fhittery = 52;

			this.spr_fieldhitter = new Sprite(sx, sy, mFieldWRHitterRegion);
			this.mEngine.getScene().getLayer(5).addEntity(this.spr_fieldhitter);
			this.spr_fieldhitter.setPosition(getCocosX((int)fhitterx, mFieldWRHitterRegion.getWidth()), getCocosY((int)fhittery, mFieldWRHitterRegion.getHeight()));
			this.spr_fieldhitter.setVisible(false);

		}

		/*** Tutorial ***/
		if(innings.trainingOn) {

			// tutorRedraw starts true so the first tutorial message is drawn.
			tutorNum = -2;
			tutorOk = false;
			tutorRetry = false;
			tutorRedraw = true;

			this.spr_tutor = new Sprite(sx, sy, mTutorialBatRegion[0]);
			this.mEngine.getScene().getLayer(15).addEntity(this.spr_tutor);

			spr_tutorwin = new Sprite(sx, sy, mTutorialwinRegion);
			this.mEngine.getScene().getLayer(14).addEntity(spr_tutorwin);
			spr_tutorwin.setPosition(getCocosX(240, mTutorialwinRegion.getWidth()), getCocosY(48+adadj, mTutorialwinRegion.getHeight()));
			spr_tutorwin.setVisible(false);

			// Each ChangeableText is created with the long sample sentence and then cleared. Its
			// initial length sets the most characters a later setText can show, and the position
			// uses that text's width. Lines 0 and 1 center at x 279 and line 2 at x 240, with rows
			// 20 apart from y 203.
			for(int i=0; i<3; i++) {

				tutor_txt[i] = new ChangeableText(0, 0, this.mChgFont, "pitch to the border of the strikezone!");
				this.mEngine.getScene().getLayer(15).addEntity(tutor_txt[i]);
				tutor_txt[i].setColor(1, 1, 1);
				if(i == 2) {
					tutor_txt[i].setPosition(240-tutor_txt[i].getWidth()/2, 203+i*20-tutor_txt[i].getHeight()/2);
				} else {
					tutor_txt[i].setPosition(279-tutor_txt[i].getWidth()/2, 203+i*20-tutor_txt[i].getHeight()/2);
				}
				tutor_txt[i].setText("");

			}

			// Line 2 is drawn in black while the first two lines stay white.
			tutor_txt[2].setColor(0, 0, 0);

		}

	}

 //전체선수 능력치 테이블


	///////////////////////////////////////////////
	// Hitter Mode
	///////////////////////////////////////////////

	// 타석에 나오기전 모드를 정리한다.
	public void RemoveHitterMode() {

		// 1. 인포얻도우 스프라이트 삭제
		mEngine.getScene().getLayer(8).removeEntity(spr_hinfowin);
		spr_hinfowin = null;
		mEngine.getScene().getLayer(8).removeEntity(spr_battype);
		spr_battype = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_checkbattype);
		spr_checkbattype = null;
		mEngine.getScene().getLayer(9).removeEntity(hteamname_txt);
		hteamname_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(hitter.name_txt);
		hitter.name_txt = null;
		// The count is reset to the full 11 frames before the loop, so every hitter frame is
		// removed whatever count was last in use. hitter.spr must hold at least 11 entries.
		hitter.spr_cnt = 11;
		for(int i=0; i<hitter.spr_cnt; i++){
			mEngine.getScene().getLayer(3).removeEntity(hitter.spr[i]);
			hitter.spr[i] = null;
		}
		// Same rule for the 7 ready-pose frames.
		hitter.spr_ready_cnt = 7;
		for(int i=0; i<hitter.spr_ready_cnt; i++){
			mEngine.getScene().getLayer(3).removeEntity(hitter.spr_ready[i]);
			hitter.spr_ready[i] = null;
		}
		mEngine.getScene().getLayer(3).removeEntity(hitter.spr_bat);
		hitter.spr_bat = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_hpowerpt);
		spr_hpowerpt = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_hcontactpt);
		spr_hcontactpt = null;

		mEngine.getScene().getLayer(4).removeEntity(hitter.spr_hitmark);
		hitter.spr_hitmark = null;
		mEngine.getScene().getLayer(4).removeEntity(hitter.spr_powermark);
		hitter.spr_powermark = null;

		mEngine.getScene().getLayer(9).removeEntity(spr_hcondition);
		spr_hcondition = null;

		// 2. 피처인포
		mEngine.getScene().getLayer(8).removeEntity(spr_pinfowin);
		spr_pinfowin = null;
		mEngine.getScene().getLayer(9).removeEntity(pteamname_txt);
		pteamname_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(pitcher.name_txt);
		pitcher.name_txt = null;
		for(int i=0;i<4;i++){
			mEngine.getScene().getLayer(9).removeEntity(pitcher.pitchtype_txt[i]);
			pitcher.pitchtype_txt[i] = null;
		}
		// The pitcher has 16 animation frames, all removed here regardless of the count left from
		// play.
		pitcher.spr_cnt = 16;
		for(int i=0; i<pitcher.spr_cnt; i++){
			mEngine.getScene().getLayer(3).removeEntity(pitcher.spr[i]);
			pitcher.spr[i] = null;
		}

		mEngine.getScene().getLayer(4).removeEntity(pitcher.spr_ball);
		pitcher.spr_ball = null;
		mEngine.getScene().getLayer(4).removeEntity(pitcher.spr_ballshadow);
		pitcher.spr_ballshadow = null;

		mEngine.getScene().getLayer(4).removeEntity(pitcher.spr_balltarget);
		pitcher.spr_balltarget = null;

		mEngine.getScene().getLayer(9).removeEntity(spr_pcondition);
		spr_pcondition = null;

		mEngine.getScene().getLayer(3).removeEntity(spr_strikezone);
		spr_strikezone = null;
		mEngine.getScene().getLayer(3).removeEntity(spr_bang);
		spr_bang = null;

		// field
		mEngine.getScene().getLayer(5).removeEntity(spr_fieldpitcher);
		spr_fieldpitcher = null;
		mEngine.getScene().getLayer(5).removeEntity(spr_fieldhitter);
		spr_fieldhitter = null;

		// tutorwin
		if(innings.trainingOn == true) {
			mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
			spr_tutor = null;
			mEngine.getScene().getLayer(14).removeEntity(spr_tutorwin);
			spr_tutorwin = null;
			for(int i=0; i<3; i++) {
				mEngine.getScene().getLayer(15).removeEntity(tutor_txt[i]);
				tutor_txt[i] = null;
			}
		}
		// All removed entities were nulled above so their references no longer keep them alive.
		System.gc();
	}

	// setChangeHitterWin /////////////////////////////////////////////////////
	public void setChangeHitterWin() {
		// 텍스쳐, 텍스트객체등을 생성한다.
		int[] who = new int[2];
		int[] wcon = new int[2];
		
		spr_changewin = new Sprite(0, 0, mChangehitterRegion);
		// The window goes on layer 14 and its texts and icons on layer 15, so they draw on top of
		// it.
		mEngine.getScene().getLayer(14).addEntity(spr_changewin);
		spr_changewin.setVisible(false);

		// Row 0 always shows the batter now hitting, and row 1 the other one. wcon maps each row
		// back to the team's hcondition slot. For example, whoHitting 1 gives who[0] =
		// hitterlist[1] and wcon[0] = 1.
		if(innings.inningTurn == AWAY_ATTACK_TURN) { //어웨이팀 공격일때
			if(awayteam.whoHitting == 0) {
				who[0] = awayteam.hitterlist[0];
				who[1] = awayteam.hitterlist[1];
				wcon[0] = 0; wcon[1] = 1;
			}
			else {
				who[0] = awayteam.hitterlist[1];
				who[1] = awayteam.hitterlist[0];
				wcon[0] = 1; wcon[1] = 0;
			}
		}
		else { //홈팀 공격일때
			if(hometeam.whoHitting == 0) {
				who[0] = hometeam.hitterlist[0];
				who[1] = hometeam.hitterlist[1];
				wcon[0] = 0; wcon[1] = 1;
			}
			else {
				who[0] = hometeam.hitterlist[1];
				who[1] = hometeam.hitterlist[0];
				wcon[0] = 1; wcon[1] = 0;
			}
		}
		
		for(int i=0; i<2; i++) {
			String nmst = "" + hitterData[who[i]].name;
			changeName_txt[i] = new Text(0, 0, mChgFont, nmst);
			mEngine.getScene().getLayer(15).addEntity(changeName_txt[i]);
			changeName_txt[i].setColor(0.0f,0.0f,0.0f); //검정색
			// The name is centred on x = 212. Row 1 sits 134 px below row 0, so its y is 157
			// instead of 23.
			changeName_txt[i].setPosition(212 - changeName_txt[i].getWidth()/2,
					i*134+23 - changeName_txt[i].getHeight()/2);
			changeName_txt[i].setVisible(false);
		
			//텍스트 왼손, 오른손세팅
			String s = null;

			// Only handside 2 reads as left-handed. Any other value shows "RH".
			if(hitterData[who[i]].handside == HAND_LEFT) {
				s = "LH";		//왼손타자
			} else {
				s = "RH";		//오른손타자
			}
			changehand_txt[i] = new Text(0, 0, mChgFont, s);
			mEngine.getScene().getLayer(15).addEntity(changehand_txt[i]);
			changehand_txt[i].setColor(0.0f,0.0f,0.0f); //검정색
			changehand_txt[i].setPosition(112 - changehand_txt[i].getWidth()/2,
					i*134+22 - changehand_txt[i].getHeight()/2);
			changehand_txt[i].setVisible(false);
		
			//hitter condition 로딩 및 표시
			int j = 0, grd = 0;
			if(innings.inningTurn == AWAY_ATTACK_TURN) j = awayteam.hcondition[wcon[i]];
			else j = hometeam.hcondition[wcon[i]];
			// Condition is graded in steps of 20, with grade 0 the best. For example, 75 gives
			// grade 1 and 19 gives grade 4.
			if(j >= 80) grd = 0;		// 좋음
			else if(j >= 60) grd = 1;
			else if(j >= 40) grd = 2;
			else if(j >= 20) grd = 3;
			else  grd = 4;				// 나쁨
		
			spr_pchgcondition[i] = new Sprite(0, 0, mConditionRegion[grd]);
			mEngine.getScene().getLayer(15).addEntity(spr_pchgcondition[i]);
			spr_pchgcondition[i].setPosition(getCocosX(300, mConditionRegion[grd].getWidth()),
					getCocosY(297-(i*134), mConditionRegion[grd].getHeight()));
			spr_pchgcondition[i].setVisible(false);
		
			//타자 파워 써클
			if(getHitterPower(-1, who[i]) >= 1.0f) grd = 0;
			else if(getHitterPower(-1, who[i]) == 0.9f) grd = 1;
			else if(getHitterPower(-1, who[i]) == 0.8f) grd = 2;
			else if(getHitterPower(-1, who[i]) == 0.7f) grd = 3;
			else if(getHitterPower(-1, who[i]) <= 0.6f) grd = 4;
			spr_hchgpower[i] = new Sprite(0, 0, mGradeRegion[grd]);
			mEngine.getScene().getLayer(15).addEntity(spr_hchgpower[i]);
			spr_hchgpower[i].setPosition(getCocosX(237, mGradeRegion[grd].getWidth()),
					getCocosY(258-(i*134), mGradeRegion[grd].getHeight()));
			spr_hchgpower[i].setVisible(false);
		
			//타자 컨택트 써클
			if(getHitterContact(-1, who[i]) >= 20) grd = 0;
			else if(getHitterContact(-1, who[i]) >= 18) grd = 1;
			else if(getHitterContact(-1, who[i]) >= 16) grd = 2;
			else if(getHitterContact(-1, who[i]) >= 14) grd = 3;
			else grd = 4;
			spr_hchgcontact[i] = new Sprite(0, 0, mGradeRegion[grd]);
			mEngine.getScene().getLayer(15).addEntity(spr_hchgcontact[i]);
			spr_hchgcontact[i].setPosition(getCocosX(237, mGradeRegion[grd].getWidth()),
					getCocosY(211-(i*134), mGradeRegion[grd].getHeight()));
			spr_hchgcontact[i].setVisible(false);
		} // end of for loop
	}
 // end of setChangehitterWin

	// RemoveChangeHitterWin ///////////////////////////////////////////
	public void RemoveChangeHitterWin(){
		// 교체 윈도우 스프라이트 삭제
		mEngine.getScene().getLayer(14).removeEntity(spr_changewin);
		spr_changewin = null;

		for(int i=0; i<2; i++) {
			mEngine.getScene().getLayer(15).removeEntity(changeName_txt[i]);
			changeName_txt[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(changehand_txt[i]);
			changehand_txt[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(spr_pchgcondition[i]);
			spr_pchgcondition[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(spr_hchgpower[i]);
			spr_hchgpower[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(spr_hchgcontact[i]);
			spr_hchgcontact[i] = null;
		}

		System.gc();
	}
 // end of RemoveChangeHitterWin
	
	// showChangeHItterWin
	public void showChangeHitterWin(boolean showOn) {
		int[] who = new int[2];
		int[] wcon = new int[2];
		
		if(showOn == true) {
			spr_changewin.setVisible(true);

			if(innings.inningTurn == AWAY_ATTACK_TURN) { //어웨이팀 공격일때
				if(awayteam.whoHitting == 0) {
					who[0] = awayteam.hitterlist[0];
					who[1] = awayteam.hitterlist[1];
					wcon[0] = 0; wcon[1] = 1;
				}
				else {
					who[0] = awayteam.hitterlist[1];
					who[1] = awayteam.hitterlist[0];
					wcon[0] = 1; wcon[1] = 0;
				}
			}
			else { //홈팀 공격일때
				if(hometeam.whoHitting == 0) {
					who[0] = hometeam.hitterlist[0];
					who[1] = hometeam.hitterlist[1];
					wcon[0] = 0; wcon[1] = 1;
				}
				else {
					who[0] = hometeam.hitterlist[1];
					who[1] = hometeam.hitterlist[0];
					wcon[0] = 1; wcon[1] = 0;
				}
			}
			
			for(int i=0; i<2; i++) {
				changeName_txt[i].setVisible(true);
				changehand_txt[i].setVisible(true);
			
				//hitter condition 표시
				spr_pchgcondition[i].setVisible(true);
			
				//타자 파워 써클
				spr_hchgpower[i].setVisible(true);
			
				//타자 컨택트 써클
				spr_hchgcontact[i].setVisible(true);
			} // end of for loop
		} else {
			spr_changewin.setVisible(false);

			for(int i=0; i<2; i++) {
				changeName_txt[i].setVisible(false);
				changehand_txt[i].setVisible(false);
			
				//hitter condition 표시
				spr_pchgcondition[i].setVisible(false);
			
				//타자 파워 써클
				spr_hchgpower[i].setVisible(false);
			
				//타자 컨택트 써클
				spr_hchgcontact[i].setVisible(false);
			}
		}
	}


	/*
	 * Sets up the pitcher-mode scene: batter and pitcher info windows, their sprites
	 * and labels, the pitch selection grades, the strike zone, the field figures,
	 * the special-effect sprites and, in training, the tutorial elements.
	 */
	public void InitPitcherMode() {

		// adadj shifts every pitcher-side window, label and the tutorial window by 50. It is added
		// in getCocosY arguments and subtracted from direct text y values, so these elements move
		// together when it changes.
		int adadj = 50;

		int i, grd;
		String nmst;

		hitter.on = true;
		// Outside an inning (inningNum 0 or less), the batter is a random index from RAND(64), so
		// hitterData must cover every value RAND(64) can return. In an inning, inningTurn 1 means
		// the away team bats.
		if (innings.inningNum > 0) {
			if (innings.inningTurn == AWAY_ATTACK_TURN) {
				hitter.who = awayteam.hitterlist[awayteam.whoHitting];
			} else {
				hitter.who = hometeam.hitterlist[hometeam.whoHitting];
			}
		} else {
			hitter.who = RAND(64);	
		}
		hitter.handside = hitterData[hitter.who].handside; 
		hitter.powtype = hitterData[hitter.who].powtype;

		hitter.spr_cnt = 8;

		spr_hinfowin = new Sprite(0, 0, mPitchHinfowinRegion);
  		mEngine.getScene().getLayer(8).addEntity(spr_hinfowin);
  		spr_hinfowin.setPosition(getCocosX(428, mPitchHinfowinRegion.getWidth()),
  		getCocosY(27, mPitchHinfowinRegion.getHeight()));

		// The window labels follow which team the user controls, not the inning half. If the home
		// team is user-controlled, the batter window shows the away team's name and the pitcher
		// window shows the home team's.
		if (hometeam.userCtrl) {
			nmst = "" + teamData[awayteam.whichteam].name;
		} else {
			nmst = "" + teamData[hometeam.whichteam].name;
		}
		hteamname_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(hteamname_txt);
  	    hteamname_txt.setColor(0,0,0);
  	    hteamname_txt.setPosition(428-hteamname_txt.getWidth()/2,
  		276-hteamname_txt.getHeight()/2);
  	    hteamname_txt.setScaleX(0.7f);

		nmst = hitterData[hitter.who].name;
		hitter.name_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(hitter.name_txt);
  	    hitter.name_txt.setColor(0,0,0);
  	    hitter.name_txt.setPosition(442-hitter.name_txt.getWidth()/2,
  		302-hitter.name_txt.getHeight()/2);
  	    hitter.name_txt.setScaleX(0.7f);

		if (innings.inningTurn == AWAY_ATTACK_TURN) {
			i = awayteam.hcondition[awayteam.whoHitting];
		} else {
			i = hometeam.hcondition[hometeam.whoHitting];
		}
		// The condition maps to one of five grades, indexing mConditionRegion. For example, 65
		// gives grade 1, and anything below 20 gives grade 4.
		if (i >= 80) grd = 0;
		else if (i >= 60) grd = 1;
		else if (i >= 40) grd = 2;
		else if (i >= 20) grd = 3;
		else grd = 4;

		spr_hcondition = new Sprite(0, 0, mConditionRegion[grd]);
  		mEngine.getScene().getLayer(9).addEntity(spr_hcondition);
  		spr_hcondition.setPosition(getCocosX(393, mConditionRegion[grd].getWidth()),
  		getCocosY(18, mConditionRegion[grd].getHeight()));

		// Handside 1 uses the right-hand frames centred at (360,191). Any other value uses the
		// left-hand frames at (264,187). hitter.spr and both hit-frame arrays need at least 8
		// entries.
		for (i = 0; i < hitter.spr_cnt; i++) {
			if (hitter.handside == HAND_RIGHT) {
				hitter.spr_swing_cnt = 8;
				hitter.Cx = 360;
				hitter.Cy = 191;
				hitter.spr[i] = new Sprite(0, 0, mEBathitBigRRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr[i]);
  				hitter.spr[i].setPosition(getCocosX((int) hitter.Cx, mEBathitBigRRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBathitBigRRegion[i].getHeight()));
  				hitter.spr[i].setVisible(false);
			} else {
				hitter.spr_swing_cnt = 8;
				hitter.Cx = 264;
				hitter.Cy = 187;
				hitter.spr[i] = new Sprite(0, 0, mEBathitBigLRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr[i]);
  				hitter.spr[i].setPosition(getCocosX((int) hitter.Cx, mEBathitBigLRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBathitBigLRegion[i].getHeight()));
  				hitter.spr[i].setVisible(false);
  			}
		}
		// Cx and Cy hold the values set in the last loop pass, which match the handside branch.
		hitter.x = hitter.Cx;
		hitter.y = hitter.Cy;

		hitter.spr_ready_cnt = 6;
		// hitter.spr_ready and both ready-frame arrays need at least 6 entries.
		for (i = 0; i < hitter.spr_ready_cnt; i++) {
			if (hitter.handside == HAND_RIGHT) {
				hitter.spr_ready[i] = new Sprite(0, 0, mEBatredBigRRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[i]);
  				hitter.spr_ready[i].setPosition(getCocosX((int) hitter.Cx, mEBatredBigRRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBatredBigRRegion[i].getHeight()));
  				hitter.spr_ready[i].setVisible(false);
			} else {
				hitter.spr_ready[i] = new Sprite(0, 0, mEBatredBigLRegion[i]);
  				mEngine.getScene().getLayer(3).addEntity(hitter.spr_ready[i]);
  				hitter.spr_ready[i].setPosition(getCocosX((int) hitter.Cx, mEBatredBigLRegion[i].getWidth()),
  				getCocosY((int) hitter.Cy, mEBatredBigLRegion[i].getHeight()));
  				hitter.spr_ready[i].setVisible(false);
			}
		}
		// Only the first ready frame starts visible. The swing and other ready frames stay hidden
		// until animated.
		hitter.spr_ready[0].setVisible(true);

		hitter.spr_hitmark = new Sprite(0, 0, mBatcursRegion[0]);
  		mEngine.getScene().getLayer(4).addEntity(hitter.spr_hitmark);
		hitter.spr_hitmark.setVisible(false);

		hitter.spr_powermark = new Sprite(0, 0, mPowerbatcurRegion);
  		mEngine.getScene().getLayer(4).addEntity(hitter.spr_powermark);
		hitter.spr_powermark.setVisible(false);

		hitter.spr_guesszone = new Sprite(0, 0, mGuesszoneRegion);
  		mEngine.getScene().getLayer(4).addEntity(hitter.spr_guesszone);
		hitter.spr_guesszone.setVisible(false);
	
		hitter.guessPos = 4;

		// batX and batY repeat the frame centre for each side, so placing the bat at Cx and Cy
		// lands it on the same point.
		if (hitter.handside == HAND_RIGHT) {
			hitter.batX = 360;
			hitter.batY = 191;
			hitter.spr_bat = new Sprite(0, 0, mEBatbigRRegion);
  			mEngine.getScene().getLayer(4).addEntity(hitter.spr_bat);
  			hitter.spr_bat.setPosition(getCocosX((int) hitter.Cx, mEBatbigRRegion.getWidth()),
  			getCocosY((int) hitter.Cy, mEBatbigRRegion.getHeight()));
			hitter.spr_bat.setVisible(false);
		} else {
			hitter.batX = 264;
			hitter.batY = 187;
			hitter.spr_bat = new Sprite(0, 0, mEBatbigLRegion);
  			mEngine.getScene().getLayer(4).addEntity(hitter.spr_bat);
  			hitter.spr_bat.setPosition(getCocosX((int) hitter.Cx, mEBatbigLRegion.getWidth()),
  			getCocosY((int) hitter.Cy, mEBatbigLRegion.getHeight()));
			hitter.spr_bat.setVisible(false);
		}

		hitter.state = ST_HITTER_READY;
		hitter.actNum = 0;
		hitter.actCount = 3;
		pitcher.on = true;
		// The pitcher comes from the fielding team, the opposite of the batting team chosen above.
		// Outside an inning it is random, so pitcherData has the same size need as hitterData.
		if (innings.inningNum > 0) {
			if (innings.inningTurn == AWAY_ATTACK_TURN) {
				pitcher.who = hometeam.pitcherlist[hometeam.whoPitching];
			} else {
				pitcher.who = awayteam.pitcherlist[awayteam.whoPitching];
			}
		} else {
			pitcher.who = RAND(64);	
		}
		if (RAND(2) == 0) pitcher.handside = HAND_RIGHT;
		else pitcher.handside = HAND_LEFT;
		if (RAND(2) == 0) pitcher.throwtype = OVERHAND;
		else pitcher.throwtype = THREEQUARTER;	
		// These values from pitcherData decide what is used below. Handside 1 selects the
		// right-hand over frames at x 113, anything else the left-hand frames at x 77. Handside
		// and throwtype together pick the release point.
		pitcher.handside = pitcherData[pitcher.who].handside;
		pitcher.throwtype = pitcherData[pitcher.who].throwtype;
		
		spr_pinfowin = new Sprite(0, 0, mPitchPinfowinRegion);
  		mEngine.getScene().getLayer(8).addEntity(spr_pinfowin);
  		spr_pinfowin.setPosition(getCocosX(53, mPitchPinfowinRegion.getWidth()),
  		getCocosY(adadj+27, mPitchPinfowinRegion.getHeight()));

		if (hometeam.userCtrl) {
			nmst = teamData[hometeam.whichteam].name;
		} else {
			nmst = teamData[awayteam.whichteam].name;
		}
		pteamname_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(pteamname_txt);
  	    pteamname_txt.setColor(0,0,0);
  	    pteamname_txt.setPosition(53-pteamname_txt.getWidth()/2,
  		276-adadj-pteamname_txt.getHeight()/2);
  	    pteamname_txt.setScaleX(0.7f);

		nmst = pitcherData[pitcher.who].name;
		pitcher.name_txt = new Text(0, 0, mChgFont, nmst);
  		mEngine.getScene().getLayer(9).addEntity(pitcher.name_txt);
  	    pitcher.name_txt.setColor(0,0,0);
  	    pitcher.name_txt.setPosition(67-pitcher.name_txt.getWidth()/2,
  		302-adadj-pitcher.name_txt.getHeight()/2);
  	    pitcher.name_txt.setScaleX(0.7f);

		if (innings.inningTurn == AWAY_ATTACK_TURN) {
			i = hometeam.pcondition[hometeam.whoPitching];
		} else {
			i = awayteam.pcondition[awayteam.whoPitching];
		}
		if (i >= 80) grd = 0;
		else if (i >= 60) grd = 1;
		else if (i >= 40) grd = 2;
		else if (i >= 20) grd = 3;
		else grd = 4;

		spr_pcondition = new Sprite(0, 0, mConditionRegion[grd]);
  		mEngine.getScene().getLayer(9).addEntity(spr_pcondition);
  		spr_pcondition.setPosition(getCocosX(18, mConditionRegion[grd].getWidth()),
  		getCocosY(adadj+18, mConditionRegion[grd].getHeight()));

		String temps;
		// There are four pitch slots in a 2 by 2 grid. Slot 0 label is at (201,76), slot 1 at
		// (280,76), slot 2 at (201,154) and slot 3 at (280,154). Codes 0 to 7 have names; any
		// other code shows "----".
		for (i = 0; i < 4; i++) {
			if (pitcherData[pitcher.who].pitchtype[i] == 0) {
				temps = "4Seam";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 1) {
				temps = "Fork";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 2) {
				temps = "ChangeUp";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 3) {
				temps = "Slider";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 4) {
				temps = "2Seam";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 5) {
				temps = "Curve";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 6) {
				temps = "Sinker";
			} else if (pitcherData[pitcher.who].pitchtype[i] == 7) {
				temps = "Cutter";
			} else {
				temps = "----";
			}
			pitcher.pitchtype_txt[i] = new Text(0, 0, mChgFont, temps);
  			mEngine.getScene().getLayer(11).addEntity(pitcher.pitchtype_txt[i]);
  			pitcher.pitchtype_txt[i].setColor(0,0,0);
			pitcher.pitchtype_txt[i].setPosition((i % 2) * 79 + 201 - pitcher.pitchtype_txt[i].getWidth() / 2,
					(i / 2) * 78 + 76 - pitcher.pitchtype_txt[i].getHeight() / 2);
  			pitcher.pitchtype_txt[i].setScaleX(0.7f);

			// A pitchtype of -1 marks an empty slot. No grade sprites are created for it, so those
			// entries of spr_pselspdbar, spr_pselmovbar and spr_pselctrl are left unassigned.
			if (pitcherData[pitcher.who].pitchtype[i] != -1) {
				// Speed of 80 or more gives grade 0, 60 or more grade 1, 40 or more grade 2, else
				// grade 3. For example, 72 gives grade 1. The getPitchSpd result must not change
				// between the repeated calls.
				if (getPitchSpd(-1, 1.0f, pitcher.who, i) >= 80) grd = 0;
				else if (getPitchSpd(-1, 1.0f, pitcher.who, i) >= 60) grd = 1;
				else if (getPitchSpd(-1, 1.0f, pitcher.who, i) >= 40) grd = 2;
				else if (getPitchSpd(-1, 1.0f, pitcher.who, i) < 40) grd = 3;
				spr_pselspdbar[i] = new Sprite(0, 0, mGradeRegion[grd]);
  				mEngine.getScene().getLayer(11).addEntity(spr_pselspdbar[i]);
  				spr_pselspdbar[i].setPosition(getCocosX((i % 2) * 79 + 219, mGradeRegion[grd].getWidth()),
  				getCocosY(225 - (i / 2) * 78, mGradeRegion[grd].getHeight()));
	
				// Movement of 30 or more gives grade 0, 20 or more grade 1, 10 or more grade 2,
				// else grade 3. For example, 25 gives grade 1.
				if (getPitchMov(-1, 1.0f, pitcher.who, i) >= 30) grd = 0;
				else if (getPitchMov(-1, 1.0f, pitcher.who, i) >= 20) grd = 1;
				else if (getPitchMov(-1, 1.0f, pitcher.who, i) >= 10) grd = 2;
				else if (getPitchMov(-1, 1.0f, pitcher.who, i) < 10) grd = 3;
				spr_pselmovbar[i] = new Sprite(0, 0, mGradeRegion[grd]);
  				mEngine.getScene().getLayer(11).addEntity(spr_pselmovbar[i]);
  				spr_pselmovbar[i].setPosition(getCocosX((i % 2) * 79 + 219, mGradeRegion[grd].getWidth()),
  				getCocosY(206 - (i / 2) * 78, mGradeRegion[grd].getHeight()));

				// Control values 2 to 5 map to grades 0 to 3. Any other value leaves grd as it was
				// after the movement grade.
				if (getPitchCtrl(-1, pitcher.who, i) == 2) grd = 0;
				else if (getPitchCtrl(-1, pitcher.who, i) == 3) grd = 1;
				else if (getPitchCtrl(-1, pitcher.who, i) == 4) grd = 2;
				else if (getPitchCtrl(-1, pitcher.who, i) == 5) grd = 3;
				spr_pselctrl[i] = new Sprite(0, 0, mGradeRegion[grd]);
  				mEngine.getScene().getLayer(11).addEntity(spr_pselctrl[i]);
  				spr_pselctrl[i].setPosition(getCocosX((i % 2) * 79 + 219, mGradeRegion[grd].getWidth()),
  				getCocosY(187 - (i / 2) * 78, mGradeRegion[grd].getHeight()));
			}
		}
		spr_pselwin = new Sprite(0, 0, mPitchSelwinRegion);
  		mEngine.getScene().getLayer(10).addEntity(spr_pselwin);
  		spr_pselwin.setPosition(getCocosX(240, mPitchSelwinRegion.getWidth()),
  		getCocosY(183, mPitchSelwinRegion.getHeight()));

		pitcher.spr_cnt = 15;
		// pitcher.spr and both over-frame arrays need at least 15 entries. Only frame 0 is shown
		// at start.
		for (i = 0; i < pitcher.spr_cnt; i++) {
			if (pitcher.handside == HAND_RIGHT) {
				pitcher.spr[i] = new Sprite(0, 0, mPitchOverRRegion[i]);
  				mEngine.getScene().getLayer(4).addEntity(pitcher.spr[i]);
  				pitcher.spr[i].setPosition(getCocosX(113, mPitchOverRRegion[i].getWidth()),
  				getCocosY(143, mPitchOverRRegion[i].getHeight()));
  				pitcher.spr[i].setVisible(false);
  			} else {
				pitcher.spr[i] = new Sprite(0, 0, mPitchOverLRegion[i]);
  				mEngine.getScene().getLayer(4).addEntity(pitcher.spr[i]);
  				pitcher.spr[i].setPosition(getCocosX(77, mPitchOverLRegion[i].getWidth()),
  				getCocosY(143, mPitchOverLRegion[i].getHeight()));
  				pitcher.spr[i].setVisible(false);
  			}
  		}
  		pitcher.spr[0].setVisible(true);

		if (pitcher.handside == HAND_RIGHT) {
			if (pitcher.throwtype == OVERHAND) {
				pitcher.pitchBSX = 124; pitcher.pitchBSY = 222;
			} else {
				pitcher.pitchBSX = 119; pitcher.pitchBSY = 198;
			}
		} else {
			if (pitcher.throwtype == OVERHAND) {
				pitcher.pitchBSX = 67; pitcher.pitchBSY = 222;
			} else {
				pitcher.pitchBSX = 71; pitcher.pitchBSY = 197;
			}
		}
		pitcher.spr_ball = new Sprite(0, 0, mBallRegion);
  		mEngine.getScene().getLayer(3).addEntity(pitcher.spr_ball);
  		pitcher.spr_ball.setVisible(false);
  		pitcher.spr_ballshadow = new Sprite(0, 0, mShadowBallRegion);
  		mEngine.getScene().getLayer(3).addEntity(pitcher.spr_ballshadow);
  		pitcher.spr_ballshadow.setVisible(false);
  		pitcher.spr_balltarget = new Sprite(0, 0, mBatballCurRegion);
  		mEngine.getScene().getLayer(4).addEntity(pitcher.spr_balltarget);
  		pitcher.spr_balltarget.setVisible(false);
  		pitcher.spr_pitchcircle = new Sprite(0, 0, mPitchcircleStartRegion);
  		mEngine.getScene().getLayer(5).addEntity(pitcher.spr_pitchcircle);
  		pitcher.spr_pitchcircle.setVisible(false);

		// The selected pitch starts at -1, the same value the slot table uses for no pitch.
		pitcher.pitchtype = -1;

		pitcher.state = ST_PITCHER_SELPITCHTYPE;	      
		pitcher.actNum = 0;
		pitcher.actCount = 0;	
		pitcher.ballstate = ST_BALL_NONE;
		
		// All five control-word sprites share one position and start hidden, so showing one at a
		// time avoids overlap.
		for (i = 0; i < 5; i++) {
			pitcher.spr_checkfont[i] = new Sprite(0, 0, mControlwordRegion[i]);
  			mEngine.getScene().getLayer(5).addEntity(pitcher.spr_checkfont[i]);
  			pitcher.spr_checkfont[i].setPosition(getCocosX(317, mControlwordRegion[i].getWidth()),
  			getCocosY(270, mControlwordRegion[i].getHeight()));
			pitcher.spr_checkfont[i].setVisible(false);
  		}

		// szoneCx and szoneCy also place the tutorial zone sprite, so they must be set before the
		// training block.
		szoneCx = 322; szoneCy = 164; szoneDx = 25; szoneDy = 30;
		spr_strikezone = new Sprite(0, 0, mPitchzoneRegion);
  		mEngine.getScene().getLayer(3).addEntity(spr_strikezone);
  		spr_strikezone.setPosition(getCocosX(szoneCx, mPitchzoneRegion.getWidth()),
  		getCocosY(szoneCy, mPitchzoneRegion.getHeight()));

		fpitcherx = 330; fpitchery = 154;
		spr_fieldpitcher = new Sprite(0, 0, mFieldWPitcherRegion);
  		mEngine.getScene().getLayer(5).addEntity(spr_fieldpitcher);
  		spr_fieldpitcher.setPosition(getCocosX((int) fpitcherx, mFieldWPitcherRegion.getWidth()),
  		getCocosY((int) fpitchery, mFieldWPitcherRegion.getHeight()));
  		spr_fieldpitcher.setVisible(false);
		// This test checks handside 2, while the frame choice above checks 1. For handsides 1 and
		// 2 the two choices agree.
		if (hitter.handside == HAND_LEFT) {
			fhitterx = 309; fhittery = 49;
			spr_fieldhitter = new Sprite(0, 0, mFieldRLHitterRegion);
  			mEngine.getScene().getLayer(5).addEntity(spr_fieldhitter);
  			spr_fieldhitter.setPosition(getCocosX((int) fhitterx, mFieldRLHitterRegion.getWidth()),
  			getCocosY((int) fhittery, mFieldRLHitterRegion.getHeight()));
  			spr_fieldhitter.setVisible(false);
  		} else {
  			fhitterx = 290; fhittery = 52;
  			spr_fieldhitter = new Sprite(0, 0, mFieldRRHitterRegion);
  			mEngine.getScene().getLayer(5).addEntity(spr_fieldhitter);
  			spr_fieldhitter.setPosition(getCocosX((int) fhitterx, mFieldRRHitterRegion.getWidth()),
  			getCocosY((int) fhittery, mFieldRRHitterRegion.getHeight()));
  			spr_fieldhitter.setVisible(false);
		}
		// The four effect frames start hidden, with the effect off and its timer at zero.
		for (i = 0; i < 4; i++) {
			spr_speffect[i] = new Sprite(0, 0, mSPEffectRegion[i]);
  			mEngine.getScene().getLayer(9).addEntity(spr_speffect[i]);
  			spr_speffect[i].setPosition(getCocosX(99, mSPEffectRegion[i].getWidth()),
  			getCocosY(226, mSPEffectRegion[i].getHeight()));
  			spr_speffect[i].setVisible(false);
  		}
  		speffectOn = false;
		speffectTimer = 0;

		// Tutorial sprites and texts exist only in training mode. Code using them must check
		// trainingOn first.
		if(innings.trainingOn) {
			tutorNum = -3; tutorOk = false; tutorRetry = false; tutorRedraw = true;

			spr_tutor = new Sprite(0, 0, mTutorialPitchRegion[0]);
  			mEngine.getScene().getLayer(15).addEntity(spr_tutor);
  			spr_tutorwin = new Sprite(0, 0, mTutorialwinRegion);
  			mEngine.getScene().getLayer(14).addEntity(spr_tutorwin);
  			spr_tutorwin.setPosition(getCocosX(240, mTutorialwinRegion.getWidth()),
  			getCocosY(adadj+48, mTutorialwinRegion.getHeight()));
  			spr_tutorwin.setVisible(false);

			for (i = 0; i < 3; i++) {
				// AndEngine sizes a ChangeableText's buffer from its first string, so later
				// setText calls can only show text up to this length. The line is also placed
				// using the width of this long string before it is cleared, so later messages keep
				// that position and are not re-centred.
				tutor_txt[i] = new ChangeableText(0, 0, mChgFont, "pitch to the border of the strikezone!");
				mEngine.getScene().getLayer(15).addEntity(tutor_txt[i]);
				tutor_txt[i].setColor(1, 1, 1);
				// Line 2 is centred at x 240 and drawn in black. Lines 0 and 1 are centred at x
				// 279 in white.
				if (i == 2) {
					tutor_txt[i].setPosition(240 - tutor_txt[i].getWidth() / 2,
						203+i*20 - tutor_txt[i].getHeight() / 2);
				} else {
					tutor_txt[i].setPosition(279 - tutor_txt[i].getWidth() / 2,
						203+i*20 - tutor_txt[i].getHeight() / 2);
				}
				tutor_txt[i].setText("");
			}
			tutor_txt[2].setColor(0,0,0);
			spr_tutorz = new Sprite(0, 0, mTutorPZoneRegion[0]);
  			mEngine.getScene().getLayer(4).addEntity(spr_tutorz);
  			spr_tutorz.setPosition(getCocosX(szoneCx, mTutorPZoneRegion[0].getWidth()),
  			getCocosY(szoneCy, mTutorPZoneRegion[0].getHeight()));
  			spr_tutorz.setVisible(false);
		}
	}

	/**
	 * Detaches every hitter, pitcher and field sprite of pitching mode from its layer and nulls
	 * the reference. The layer indices here must stay in step with the ones used when these
	 * entities were added.
	 */
	public void RemovePitcherMode() {

		hitterInfo h = hitter;
		pitcherInfo p = pitcher;
		// hitters clear
		h.spr_cnt = 8;
		mEngine.getScene().getLayer(8).removeEntity(spr_hinfowin);
		spr_hinfowin = null;
		mEngine.getScene().getLayer(9).removeEntity(hteamname_txt);
		hteamname_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(h.name_txt);
		h.name_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_hcondition);
		spr_hcondition = null;
		for (int i = 0; i < h.spr_cnt; i++) {
			mEngine.getScene().getLayer(3).removeEntity(h.spr[i]);
			h.spr[i] = null;
		}
		h.spr_ready_cnt = 6;
		for (int i = 0; i < h.spr_ready_cnt; i++) {
			mEngine.getScene().getLayer(3).removeEntity(h.spr_ready[i]);
			h.spr_ready[i] = null;
		}
		mEngine.getScene().getLayer(4).removeEntity(h.spr_hitmark);
		h.spr_hitmark = null;
		mEngine.getScene().getLayer(4).removeEntity(h.spr_powermark);
		h.spr_powermark = null;
		mEngine.getScene().getLayer(4).removeEntity(h.spr_guesszone);
		h.spr_guesszone = null;
		mEngine.getScene().getLayer(4).removeEntity(h.spr_bat);
		h.spr_bat = null;
		// pitchers clear
		mEngine.getScene().getLayer(8).removeEntity(spr_pinfowin);
		spr_pinfowin = null;
		mEngine.getScene().getLayer(9).removeEntity(pteamname_txt);
		pteamname_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(p.name_txt);
		p.name_txt = null;
		mEngine.getScene().getLayer(9).removeEntity(spr_pcondition);
		spr_pcondition = null;
		// Speed, movement and control bars exist only for pitch slots whose type is not -1, so
		// removal uses the same test. p.who must still name the pitcher whose bars were built.
		for (int i = 0; i < 4; i++) {
			mEngine.getScene().getLayer(11).removeEntity(p.pitchtype_txt[i]);
			p.pitchtype_txt[i] = null;
			if (pitcherData[p.who].pitchtype[i] != -1) {
				mEngine.getScene().getLayer(11).removeEntity(spr_pselspdbar[i]);
				spr_pselspdbar[i] = null;
				mEngine.getScene().getLayer(11).removeEntity(spr_pselmovbar[i]);
				spr_pselmovbar[i] = null;
				mEngine.getScene().getLayer(11).removeEntity(spr_pselctrl[i]);
				spr_pselctrl[i] = null;
			}
		}
		mEngine.getScene().getLayer(10).removeEntity(spr_pselwin);
		spr_pselwin = null;
		// Reset to all 15 pitcher sprite slots for the same reason as the hitter count.
		p.spr_cnt = 15;
		for (int i = 0; i < p.spr_cnt; i++) {
			mEngine.getScene().getLayer(4).removeEntity(p.spr[i]);
			p.spr[i] = null;
		}
		mEngine.getScene().getLayer(3).removeEntity(p.spr_ball);
		p.spr_ball = null;
		mEngine.getScene().getLayer(3).removeEntity(p.spr_ballshadow);
		p.spr_ballshadow = null;
		mEngine.getScene().getLayer(4).removeEntity(p.spr_balltarget);
		p.spr_balltarget = null;
		mEngine.getScene().getLayer(5).removeEntity(p.spr_pitchcircle);
		p.spr_pitchcircle = null;
		for (int i = 0; i < 5; i++) {
			mEngine.getScene().getLayer(5).removeEntity(p.spr_checkfont[i]);
			p.spr_checkfont[i] = null;
		}
		// Field bgs clear
		mEngine.getScene().getLayer(3).removeEntity(spr_strikezone);
		spr_strikezone = null;

		mEngine.getScene().getLayer(5).removeEntity(spr_fieldpitcher);
		spr_fieldpitcher = null;
		mEngine.getScene().getLayer(5).removeEntity(spr_fieldhitter);
		spr_fieldhitter = null;

		for (int i = 0; i < 4; i++) {
			mEngine.getScene().getLayer(9).removeEntity(spr_speffect[i]);
			spr_speffect[i] = null;
		}

		// Tutorial entities are removed only while trainingOn is set, so the flag must not change
		// between creating and clearing them.
		if (innings.trainingOn) { // training clear
			mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
			spr_tutor = null;
			mEngine.getScene().getLayer(14).removeEntity(spr_tutorwin);
			spr_tutorwin = null;
			for (int i = 0; i < 3; i++) {
				mEngine.getScene().getLayer(15).removeEntity(tutor_txt[i]);
				tutor_txt[i] = null;
			}
			mEngine.getScene().getLayer(4).removeEntity(spr_tutorz);
			spr_tutorz = null;
		}

	}

	/**
	 * Builds the change-pitcher overlay hidden; showChangePitcherWin reveals it. When inningTurn
	 * is 1 the home team's staff is listed. Row 0 is always the pitcher at index whoPitching, and
	 * wcon keeps each row tied to its own pcondition entry.
	 */
	public void setChangePitcherWin() {
		int who[] = new int[2], wcon[] = new int[2];
		spr_changewin = new Sprite(0, 0, mChangepitcherRegion);
		// The window goes on layer 14 and its contents on layer 15, so text and bars draw over it.
		mEngine.getScene().getLayer(14).addEntity(spr_changewin);
		spr_changewin.setVisible(false);
		if (innings.inningTurn == AWAY_ATTACK_TURN) {
			if (hometeam.whoPitching == 0) {
				who[0] = hometeam.pitcherlist[0];
				who[1] = hometeam.pitcherlist[1];
				wcon[0] = 0;
				wcon[1] = 1;
			} else {
				who[0] = hometeam.pitcherlist[1];
				who[1] = hometeam.pitcherlist[0];
				wcon[0] = 1;
				wcon[1] = 0;
			}
		} else {
			if (awayteam.whoPitching == 0) {
				who[0] = awayteam.pitcherlist[0];
				who[1] = awayteam.pitcherlist[1];
				wcon[0] = 0;
				wcon[1] = 1;
			} else {
				who[0] = awayteam.pitcherlist[1];
				who[1] = awayteam.pitcherlist[0];
				wcon[0] = 1;
				wcon[1] = 0;
			}
		}
		String temps;
		int grd;
		for (int i = 0; i < 2; i++) {
			temps = "" + pitcherData[who[i]].name;
			changeName_txt[i] = new Text(0, 0, mChgFont, temps);
			mEngine.getScene().getLayer(15).addEntity(changeName_txt[i]);
			changeName_txt[i].setColor(0.0f, 0.0f, 0.0f);
			// Text is centred on a top-left point, and the two pitcher rows sit 133 px apart.
			changeName_txt[i].setPosition(206 - changeName_txt[i].getWidth() / (float) 2, 24 + i
					* 133 - changeName_txt[i].getHeight() / (float) 2);
			changeName_txt[i].setVisible(false);

			if (pitcherData[who[i]].handside == HAND_LEFT) {
				temps = "LH";
			} else {
				temps = "RH";
			}
			changehand_txt[i] = new Text(0, 0, mChgFont, temps);
			mEngine.getScene().getLayer(15).addEntity(changehand_txt[i]);
			changehand_txt[i].setColor(0.0f, 0.0f, 0.0f);
			changehand_txt[i].setPosition(111 - changehand_txt[i].getWidth() / (float) 2, 23 + i
					* 133 - changehand_txt[i].getHeight() / (float) 2);
			changehand_txt[i].setVisible(false);
			// condition
			int j;
			if (innings.inningTurn == AWAY_ATTACK_TURN) {
				j = hometeam.pcondition[wcon[i]];
			} else {
				j = awayteam.pcondition[wcon[i]];
			}
			// Condition maps to five grades in steps of 20, for example 85 gives 0 and 19 gives 4.
			if (j >= 80) {
				grd = 0;
			} else if (j >= 60) {
				grd = 1;
			} else if (j >= 40) {
				grd = 2;
			} else if (j >= 20) {
				grd = 3;
			} else {
				grd = 4;
			}

			spr_pchgcondition[i] = new Sprite(0, 0, mConditionRegion[grd]);
			mEngine.getScene().getLayer(15).addEntity(spr_pchgcondition[i]);
			// Grade images take centre coordinates in the same 133 px row layout, converted by
			// getCocosX and getCocosY.
			spr_pchgcondition[i].setPosition(
					getCocosX(300, mConditionRegion[grd].getWidth()),
					getCocosY(296 - i * 133, mConditionRegion[grd].getHeight()));
			spr_pchgcondition[i].setVisible(false);
			for (j = 0; j < 4; j++) {
				if (pitcherData[who[i]].pitchtype[j] != -1) {
					spr_pchgpitch_txt[i][j] = new Sprite(0, 0,
							mPitchtypeRegion[pitcherData[who[i]].pitchtype[j]]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgpitch_txt[i][j]);
					spr_pchgpitch_txt[i][j].setPosition(
							getCocosX(115, mPitchtypeRegion[pitcherData[who[i]].pitchtype[j]]
									.getWidth()),
							getCocosY(271 - j * 24 - i * 133,
									mPitchtypeRegion[pitcherData[who[i]].pitchtype[j]]
											.getHeight()));
					spr_pchgpitch_txt[i][j].setVisible(false);
					if (getPitchSpd(-1, 1, who[i], j) >= 80) {
						grd = 0;
					} else if (getPitchSpd(-1, 1, who[i], j) >= 60) {
						grd = 1;
					} else if (getPitchSpd(-1, 1, who[i], j) >= 40) {
						grd = 2;
					} else if (getPitchSpd(-1, 1, who[i], j) < 40) {
						grd = 3;
					}
					spr_pchgspdbar[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgspdbar[i][j]);
					spr_pchgspdbar[i][j].setPosition(
							getCocosX(188, mGradeRegion[grd].getWidth()),
							getCocosY(271 - j * 24 - i * 133, mGradeRegion[grd].getHeight()));
					spr_pchgspdbar[i][j].setVisible(false);
					if (getPitchMov(-1, 1, who[i], j) >= 30) {
						grd = 0;
					} else if (getPitchMov(-1, 1, who[i], j) >= 20) {
						grd = 1;
					} else if (getPitchMov(-1, 1, who[i], j) >= 10) {
						grd = 2;
					} else if (getPitchMov(-1, 1, who[i], j) < 10) {
						grd = 3;
					}
					spr_pchgmovbar[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgmovbar[i][j]);
					spr_pchgmovbar[i][j].setPosition(
							getCocosX(246, mGradeRegion[grd].getWidth()),
							getCocosY(271 - j * 24 - i * 133, mGradeRegion[grd].getHeight()));
					spr_pchgmovbar[i][j].setVisible(false);
					if (getPitchCtrl(-1, who[i], j) == 2) {
						grd = 0;
					} else if (getPitchCtrl(-1, who[i], j) == 3) {
						grd = 1;
					} else if (getPitchCtrl(-1, who[i], j) == 4) {
						grd = 2;
					} else if (getPitchCtrl(-1, who[i], j) == 5) {
						grd = 3;
					}
					spr_pchgctrl[i][j] = new Sprite(0, 0, mGradeRegion[grd]);
					mEngine.getScene().getLayer(15).addEntity(spr_pchgctrl[i][j]);
					spr_pchgctrl[i][j].setPosition(
							getCocosX(301, mGradeRegion[grd].getWidth()),
							getCocosY(271 - j * 24 - i * 133, mGradeRegion[grd].getHeight()));
					spr_pchgctrl[i][j].setVisible(false);
				}
			}
		}
	}

	/**
	 * Works out the same pitcher order as setChangePitcherWin, so inningTurn and whoPitching must
	 * not change in between. Otherwise the pitchtype test would check the wrong pitcher and skip
	 * or miss sprites.
	 */
	public void RemoveChangePitcherWin() {
		int who[] = new int[2];
		mEngine.getScene().getLayer(14).removeEntity(spr_changewin);
		spr_changewin = null;
		if (innings.inningTurn == AWAY_ATTACK_TURN) {
			if (hometeam.whoPitching == 0) {
				who[0] = hometeam.pitcherlist[0];
				who[1] = hometeam.pitcherlist[1];
			} else {
				who[0] = hometeam.pitcherlist[1];
				who[1] = hometeam.pitcherlist[0];
			}
		} else {
			if (awayteam.whoPitching == 0) {
				who[0] = awayteam.pitcherlist[0];
				who[1] = awayteam.pitcherlist[1];
			} else {
				who[0] = awayteam.pitcherlist[1];
				who[1] = awayteam.pitcherlist[0];
			}
		}
		for (int i = 0; i < 2; i++) {
			mEngine.getScene().getLayer(15).removeEntity(changeName_txt[i]);
			changeName_txt[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(changehand_txt[i]);
			changehand_txt[i] = null;
			mEngine.getScene().getLayer(15).removeEntity(spr_pchgcondition[i]);
			spr_pchgcondition[i] = null;
			for (int j = 0; j < 4; j++) {
				if (pitcherData[who[i]].pitchtype[j] != -1) {
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgpitch_txt[i][j]);
					spr_pchgpitch_txt[i][j] = null;
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgspdbar[i][j]);
					spr_pchgspdbar[i][j] = null;
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgmovbar[i][j]);
					spr_pchgmovbar[i][j] = null;
					mEngine.getScene().getLayer(15).removeEntity(spr_pchgctrl[i][j]);
					spr_pchgctrl[i][j] = null;
				}
			}
		}
	}

	/**
	 * Needs setChangePitcherWin to have run first, since it only toggles sprites built there,
	 * under the same pitchtype test.
	 */
	public void showChangePitcherWin(boolean showOn) {
		int who[] = new int[2], wcon[] = new int[2];
		if (showOn) {
			spr_changewin.setVisible(true);
			if (innings.inningTurn == AWAY_ATTACK_TURN) {
				if (hometeam.whoPitching == 0) {
					who[0] = hometeam.pitcherlist[0];
					who[1] = hometeam.pitcherlist[1];
					wcon[0] = 0;
					wcon[1] = 1;
				} else {
					who[0] = hometeam.pitcherlist[1];
					who[1] = hometeam.pitcherlist[0];
					wcon[0] = 1;
					wcon[1] = 0;
				}
			} else {
				if (awayteam.whoPitching == 0) {
					who[0] = awayteam.pitcherlist[0];
					who[1] = awayteam.pitcherlist[1];
					wcon[0] = 0;
					wcon[1] = 1;
				} else {
					who[0] = awayteam.pitcherlist[1];
					who[1] = awayteam.pitcherlist[0];
					wcon[0] = 1;
					wcon[1] = 0;
				}
			}
			for (int i = 0; i < 2; i++) {
				changeName_txt[i].setVisible(true);
				changehand_txt[i].setVisible(true);
				spr_pchgcondition[i].setVisible(true);

				for (int j = 0; j < 4; j++) {
					if (pitcherData[who[i]].pitchtype[j] != -1) {
						spr_pchgpitch_txt[i][j].setVisible(true);
						spr_pchgspdbar[i][j].setVisible(true);
						spr_pchgmovbar[i][j].setVisible(true);
						spr_pchgctrl[i][j].setVisible(true);
					}
				}
			}
		} else {
			spr_changewin.setVisible(false);
			if (innings.inningTurn == AWAY_ATTACK_TURN) {
				if (hometeam.whoPitching == 0) {
					who[0] = hometeam.pitcherlist[0];
					who[1] = hometeam.pitcherlist[1];
				} else {
					who[0] = hometeam.pitcherlist[1];
					who[1] = hometeam.pitcherlist[0];
				}
			} else {
				if (awayteam.whoPitching == 0) {
					who[0] = awayteam.pitcherlist[0];
					who[1] = awayteam.pitcherlist[1];
				} else {
					who[0] = awayteam.pitcherlist[1];
					who[1] = awayteam.pitcherlist[0];
				}
			}
			for (int i = 0; i < 2; i++) {
				changeName_txt[i].setVisible(false);
				changehand_txt[i].setVisible(false);
				spr_pchgcondition[i].setVisible(false);

				for (int j = 0; j < 4; j++) {
					if (pitcherData[who[i]].pitchtype[j] != -1) {
						spr_pchgpitch_txt[i][j].setVisible(false);
						spr_pchgspdbar[i][j].setVisible(false);
						spr_pchgmovbar[i][j].setVisible(false);
						spr_pchgctrl[i][j].setVisible(false);
					}
				}
			}
		}

	}

	/**
	 * Moves the view so basisX sits at the horizontal centre and basisY at the bottom edge of the
	 * screen. adjSx and adjSy keep the shift actually applied.
	 */
	public void adjScreenPos(float basisX, float basisY) {
		adjSx = basisX - screenSize.x / 2.0f;
		adjSy = basisY - screenSize.y;
		scrSx = scrSx + adjSx;
		scrSy = scrSy + adjSy;

		// clamp the scroll position to the map bounds
		if (scrSx < 0) {
			adjSx = adjSx - scrSx;
			scrSx = 0;
		}
		// The low bound is applied before the high bound. If the map is smaller than the screen,
		// the high bound wins and the scroll ends up negative.
		if (scrSx > mapSize.x - screenSize.x) {
			adjSx = adjSx - (scrSx - (mapSize.x - screenSize.x));
			scrSx = mapSize.x - screenSize.x;
		}
		if (scrSy < 0) {
			adjSy = adjSy - scrSy;
			scrSy = 0;
		}
		if (scrSy > mapSize.y - screenSize.y) {
			adjSy = adjSy - (scrSy - (mapSize.y - screenSize.y));
			scrSy = mapSize.y - screenSize.y;
		}

		spr_field.setPosition(-scrSx, -scrSy);

	}

	/**
	 * Call this once after each adjScreenPos; a second call would shift objects twice. Object y
	 * grows upward, opposite to scroll y, which is why x subtracts the delta and y adds it.
	 */
	public void adjObjectPos() {
		hballpx = hballpx - adjSx;
		hballpy = hballpy + adjSy;
		hballshx = hballshx - adjSx;
		hballshy = hballshy + adjSy;
		fhitterx = fhitterx - adjSx;
		fhittery = fhittery + adjSy;
		fpitcherx = fpitcherx - adjSx;
		fpitchery = fpitchery + adjSy;
	}

	// ======================
	// common
	// ======================
	public int RAND(int r) {
		// MathUtils.random takes inclusive bounds, so this returns 0 to r - 1. When r is 1 it
		// always returns 0.
		return MathUtils.random(0, r - 1);
	}

	/**
	 * Turns a centre x into a left edge. Halving uses integer division, so x 300 with width 41
	 * gives 280.
	 */
	public int getCocosX(int x, int wd) {
		return x - (wd / 2);
	}

	/**
	 * Flips a top-down y on a 320 px high screen and offsets by half the height. For example, y
	 * 296 with height 24 gives 320 - 296 - 12 = 12.
	 */
	public int getCocosY(int y, int hd) {
		return 320 - y - (hd / 2);
	}

 // 팀 정보(총 32팀)
	
	// Default roster, one row a team: name, rank (lower is stronger).
	private static final Object[][] DEFAULT_TEAMS = {
		{ "Seoul Comets", 10 },
		{ "Busan Mariners", 16 },
		{ "Daegu Lions", 13 },
		{ "Incheon Wyverns", 17 },
		{ "Gwangju Tigers", 2 },
		{ "Daejeon Eagles", 19 },
		{ "Suwon Knights", 15 },
		{ "Ulsan Whales", 20 },
		{ "Jeju Stones", 9 },
		{ "Pohang Steelers", 11 },
		{ "Changwon Dinos", 14 },
		{ "Jeonju Cranes", 8 },
		{ "Cheongju Bears", 4 },
		{ "Chuncheon Otters", 6 },
		{ "Gangneung Waves", 18 },
		{ "Mokpo Gulls", 31 },
		{ "Yeosu Sailors", 25 },
		{ "Andong Masks", 1 },
		{ "Gyeongju Kings", 26 },
		{ "Wonju Pines", 24 },
		{ "Sokcho Lighthouse", 29 },
		{ "Gunsan Harbors", 32 },
		{ "Iksan Jewels", 12 },
		{ "Suncheon Reeds", 5 },
		{ "Tongyeong Pearls", 3 },
		{ "Geoje Captains", 28 },
		{ "Jinju Lanterns", 30 },
		{ "Gimhae Rovers", 21 },
		{ "Paju Foxes", 23 },
		{ "Anyang Hornets", 7 },
		{ "Bucheon Rockets", 27 },
		{ "Goyang Giants", 22 },
	};
	// One row a hitter, team t owning 2t and 2t+1: name, powtype, handside, power, contact (2 best).
	private static final Object[][] DEFAULT_HITTERS = {
		{ "T. Choi", 1, 1, 2, 4 },
		{ "V. Ong", 1, 2, 2, 6 },
		{ "O. Pung", 2, 2, 4, 4 },
		{ "W. Hae", 2, 1, 6, 3 },
		{ "M. Geum", 1, 2, 4, 3 },
		{ "A. Gong", 2, 1, 3, 3 },
		{ "T. Shin", 1, 1, 6, 4 },
		{ "O. Gu", 1, 1, 2, 4 },
		{ "L. Moon", 1, 1, 6, 6 },
		{ "J. Jeon", 2, 1, 3, 5 },
		{ "O. Go", 1, 2, 4, 4 },
		{ "M. Do", 2, 2, 4, 2 },
		{ "L. Sim", 2, 2, 6, 3 },
		{ "R. Oh", 1, 1, 3, 6 },
		{ "T. Jae", 1, 1, 3, 6 },
		{ "M. Dan", 2, 1, 5, 3 },
		{ "K. Sung", 2, 1, 4, 2 },
		{ "I. Kook", 2, 2, 6, 4 },
		{ "H. Pan", 1, 2, 4, 5 },
		{ "T. Bok", 1, 1, 4, 3 },
		{ "P. Kal", 2, 1, 6, 2 },
		{ "A. Han", 1, 2, 4, 4 },
		{ "S. Jin", 2, 1, 6, 3 },
		{ "L. Hong", 2, 2, 3, 3 },
		{ "P. Pyo", 1, 1, 4, 4 },
		{ "M. Ham", 2, 2, 5, 2 },
		{ "I. Kyung", 1, 1, 2, 3 },
		{ "T. Seo", 2, 1, 6, 3 },
		{ "A. Chun", 2, 1, 6, 4 },
		{ "V. Hu", 1, 2, 2, 4 },
		{ "R. Hwang", 2, 2, 3, 3 },
		{ "V. Koo", 2, 2, 5, 4 },
		{ "E. Paeng", 1, 1, 3, 4 },
		{ "M. Gyo", 1, 2, 4, 6 },
		{ "L. Un", 1, 1, 6, 6 },
		{ "L. Baek", 1, 2, 4, 4 },
		{ "D. Ko", 1, 1, 6, 4 },
		{ "O. Bang", 2, 1, 5, 3 },
		{ "N. Yoon", 2, 1, 6, 4 },
		{ "A. Yoo", 1, 1, 3, 4 },
		{ "R. Kwon", 1, 1, 5, 6 },
		{ "H. Cha", 1, 2, 4, 6 },
		{ "A. Ok", 1, 1, 4, 5 },
		{ "R. Tam", 1, 1, 4, 6 },
		{ "O. Ryu", 2, 2, 5, 5 },
		{ "A. Ji", 1, 1, 6, 3 },
		{ "I. Chae", 1, 2, 5, 3 },
		{ "I. Soh", 2, 1, 4, 4 },
		{ "L. Heo", 2, 1, 3, 4 },
		{ "J. Lyu", 1, 1, 2, 4 },
		{ "O. Byun", 2, 1, 6, 3 },
		{ "T. Yeon", 2, 1, 4, 2 },
		{ "L. Woo", 2, 1, 3, 3 },
		{ "I. Hyeon", 1, 2, 2, 6 },
		{ "V. Maeng", 2, 1, 3, 3 },
		{ "C. Rim", 2, 1, 6, 3 },
		{ "L. Sol", 2, 1, 5, 5 },
		{ "L. Joo", 2, 2, 6, 3 },
		{ "E. Hyo", 2, 1, 6, 4 },
		{ "A. Seung", 1, 1, 2, 5 },
		{ "L. Hyun", 2, 1, 5, 3 },
		{ "I. In", 2, 2, 6, 4 },
		{ "W. Eom", 2, 2, 6, 5 },
		{ "A. Na", 1, 2, 4, 6 },
	};
	// One row a pitcher: name, throwtype, handside, then per pitch type, speed, movement, control
	// (2 best); slots left out of a row are empty. The pitching tutorial's pitcher, 54, throws
	// the fork, 4seam, curve and changeup that its steps name, in that order.
	private static final Object[][] DEFAULT_PITCHERS = {
		{ "V. Hwa", 2, 1, 0, 59, 6, 2, 2, 34, 11, 4, 7, 61, 29, 4, 3, 28, 25, 3 },
		{ "D. Myung", 1, 2, 0, 61, 2, 3, 2, 38, 14, 4 },
		{ "T. Yong", 1, 1, 0, 92, 11, 3, 5, 40, 17, 4, 3, 32, 26, 3, 7, 88, 19, 5 },
		{ "D. Ja", 2, 2, 0, 83, 12, 2, 1, 45, 24, 3, 6, 67, 14, 5, 4, 93, 21, 3 },
		{ "T. Ban", 2, 2, 0, 79, 3, 2, 5, 50, 29, 3, 4, 80, 36, 3 },
		{ "D. Park", 2, 1, 0, 77, 6, 3, 7, 68, 31, 3 },
		{ "I. Dong", 2, 1, 0, 78, 13, 4, 4, 86, 27, 3, 7, 63, 15, 4, 5, 41, 10, 3 },
		{ "J. Noh", 1, 2, 0, 65, 15, 3, 3, 40, 28, 3 },
		{ "M. Bo", 2, 1, 0, 63, 5, 3, 3, 52, 9, 3, 6, 32, 20, 3 },
		{ "M. Wang", 2, 1, 0, 72, 13, 4 },
		{ "S. Eo", 1, 2, 0, 90, 9, 4, 6, 25, 28, 2, 7, 77, 14, 5 },
		{ "I. Da", 2, 1, 0, 79, 1, 3, 4, 82, 9, 4, 2, 44, 24, 4 },
		{ "E. Goh", 2, 1, 0, 63, 6, 4, 3, 70, 25, 3 },
		{ "E. Kil", 1, 1, 0, 66, 15, 4, 1, 51, 34, 4, 5, 62, 31, 4 },
		{ "O. Ye", 2, 1, 0, 86, 14, 2, 3, 47, 38, 3 },
		{ "V. Song", 1, 1, 0, 79, 6, 4, 6, 32, 21, 3 },
		{ "B. Gam", 1, 1, 0, 75, 8, 4, 6, 57, 29, 5, 4, 75, 35, 3, 1, 53, 23, 4 },
		{ "N. Bae", 1, 1, 0, 96, 12, 3, 4, 76, 15, 5 },
		{ "L. Kang", 1, 1, 0, 88, 15, 2, 3, 21, 18, 3, 4, 78, 38, 5, 2, 29, 38, 2 },
		{ "L. Mok", 1, 1, 0, 82, 12, 5, 3, 66, 24, 3, 1, 52, 24, 5 },
		{ "A. Uh", 1, 1, 0, 66, 15, 5 },
		{ "M. Pi", 2, 1, 0, 85, 5, 5 },
		{ "D. Jeom", 1, 1, 0, 60, 5, 2, 2, 66, 30, 5 },
		{ "L. Nae", 2, 2, 0, 88, 6, 5, 7, 91, 15, 2 },
		{ "H. Kwak", 1, 1, 0, 88, 4, 3, 1, 36, 37, 3 },
		{ "S. Sa", 1, 1, 0, 65, 6, 2, 3, 22, 10, 5 },
		{ "A. Ha", 1, 2, 0, 93, 10, 2, 5, 20, 37, 5 },
		{ "R. Gang", 2, 2, 0, 89, 12, 4, 3, 48, 32, 2, 2, 26, 28, 4, 4, 59, 31, 3 },
		{ "M. Bu", 1, 1, 0, 93, 1, 4, 1, 46, 11, 4, 3, 38, 29, 4, 5, 46, 29, 4 },
		{ "M. Ra", 2, 1, 0, 70, 7, 4, 2, 65, 15, 2, 4, 79, 22, 3, 6, 37, 24, 4 },
		{ "T. Eun", 2, 1, 0, 94, 9, 3, 4, 57, 20, 4, 3, 45, 30, 4 },
		{ "L. Im", 2, 2, 0, 69, 5, 2, 2, 42, 20, 3 },
		{ "M. Sah", 1, 1, 0, 70, 11, 3, 4, 83, 25, 3, 6, 22, 11, 5, 2, 69, 15, 5 },
		{ "S. Seok", 1, 1, 0, 65, 13, 4 },
		{ "M. Ryeo", 2, 1, 0, 78, 1, 2, 6, 49, 34, 4 },
		{ "D. Bin", 2, 2, 0, 69, 8, 2, 4, 79, 25, 4, 5, 68, 25, 4 },
		{ "P. Ma", 2, 1, 0, 89, 14, 3, 2, 46, 14, 5 },
		{ "R. Yeom", 2, 1, 0, 80, 13, 5, 4, 55, 31, 3 },
		{ "G. Hui", 2, 2, 0, 88, 10, 4, 4, 97, 18, 4 },
		{ "R. Dok", 2, 1, 0, 99, 3, 2, 6, 42, 31, 3 },
		{ "T. Ahn", 1, 1, 0, 91, 1, 4 },
		{ "O. Ro", 2, 1, 0, 60, 7, 4, 4, 95, 37, 2, 2, 27, 11, 3, 5, 47, 20, 4 },
		{ "G. Tae", 1, 2, 0, 55, 1, 4, 6, 51, 22, 4, 5, 66, 24, 4 },
		{ "V. Yook", 2, 1, 0, 83, 5, 5, 4, 67, 26, 4, 1, 28, 29, 2 },
		{ "D. Chu", 1, 2, 0, 74, 15, 3 },
		{ "B. Tak", 1, 2, 0, 64, 6, 4 },
		{ "P. Won", 1, 2, 0, 82, 6, 3, 4, 88, 18, 5 },
		{ "L. Son", 1, 1, 0, 63, 5, 3, 1, 48, 28, 4, 6, 40, 31, 2, 4, 63, 34, 5 },
		{ "D. Jang", 1, 1, 0, 82, 4, 3, 6, 28, 35, 3 },
		{ "R. Cho", 1, 1, 0, 72, 10, 4, 3, 38, 9, 4 },
		{ "O. Man", 1, 1, 0, 68, 7, 5, 6, 21, 31, 3, 5, 41, 9, 4 },
		{ "A. Shim", 2, 1, 0, 83, 11, 3, 6, 60, 9, 4 },
		{ "K. Chi", 1, 2, 0, 91, 15, 5, 4, 72, 14, 3 },
		{ "J. Nam", 2, 1, 0, 75, 3, 4, 4, 62, 20, 2 },
		{ "C. Mu", 1, 2, 1, 45, 30, 3, 0, 79, 3, 3, 5, 43, 35, 4, 2, 40, 21, 4 },
		{ "D. Nan", 2, 1, 0, 92, 13, 4 },
		{ "N. Jung", 1, 2, 0, 91, 9, 4, 2, 41, 33, 3, 5, 63, 26, 3 },
		{ "A. Yeo", 1, 1, 0, 60, 10, 2 },
		{ "C. Cheon", 1, 1, 0, 86, 14, 3, 3, 66, 19, 2 },
		{ "R. Lim", 2, 2, 0, 70, 15, 5, 1, 44, 8, 5, 4, 94, 9, 5, 3, 20, 16, 3 },
		{ "W. Sun", 1, 1, 0, 74, 12, 5, 2, 41, 11, 2 },
		{ "L. Min", 1, 1, 0, 92, 11, 2, 3, 24, 22, 2, 4, 77, 25, 2 },
		{ "I. Yang", 2, 2, 0, 96, 2, 3 },
		{ "I. Wi", 2, 1, 0, 78, 9, 5, 1, 35, 36, 2 },
	};

	/**
	 * Sets the default roster. With -1 every hitter, pitcher and team takes its default; with k >= 0
	 * only hitterData[k] and pitcherData[k] go back to theirs. Team t owns players 2t and 2t+1.
	 */
	public void rosterSetting(int k) {
		
		int i, j, s;
		int first = (k < 0) ? 0 : k;
		int last = (k < 0) ? 63 : k;
		
		for (i = first; i <= last; i++) {
			hitterData[i].name = (String) DEFAULT_HITTERS[i][0];
			hitterData[i].powtype = (Integer) DEFAULT_HITTERS[i][1];
			hitterData[i].handside = (Integer) DEFAULT_HITTERS[i][2];
			hitterData[i].power = (Integer) DEFAULT_HITTERS[i][3];
			hitterData[i].contact = (Integer) DEFAULT_HITTERS[i][4];
			
			pitcherData[i].name = (String) DEFAULT_PITCHERS[i][0];
			pitcherData[i].throwtype = (Integer) DEFAULT_PITCHERS[i][1];
			pitcherData[i].handside = (Integer) DEFAULT_PITCHERS[i][2];
			for (j = 0; j < MAX_HAVEPITCHTYPE; j++) {
				s = 3 + j * 4;
				boolean filled = s < DEFAULT_PITCHERS[i].length;
				pitcherData[i].pitchtype[j] = filled ? (Integer) DEFAULT_PITCHERS[i][s] : -1;
				pitcherData[i].pitchspd[j] = filled ? (Integer) DEFAULT_PITCHERS[i][s + 1] : 0;
				pitcherData[i].pitchmov[j] = filled ? (Integer) DEFAULT_PITCHERS[i][s + 2] : 0;
				pitcherData[i].pitchctrl[j] = filled ? (Integer) DEFAULT_PITCHERS[i][s + 3] : 0;
			}
		}
		
		if (k < 0) {
			for (i = 0; i < 32; i++) {
				teamData[i].name = (String) DEFAULT_TEAMS[i][0];
				teamData[i].rank = (Integer) DEFAULT_TEAMS[i][1];
				for (j = 0; j < 2; j++) {
					teamData[i].hitterlist[j] = i * 2 + j;
					teamData[i].pitcherlist[j] = i * 2 + j;
				}
			}
		}
	}
	
	/**
	 * Writes the version, 64 hitters, 64 pitchers and 32 teams in a fixed field order. loadRoster
	 * reads the same order back, so any change here must be mirrored there. Returns false if the
	 * file cannot be opened or any write throws.
	 */
	public boolean saveRoster(String fileName) {
		
		SFileWrite sfw = new SFileWrite(this); 
		
		int i, j;
		int ver = 1; // 로스터 버전
		
		try {
			if (sfw.wOpenF(fileName)) {
				
				// 로스터 버전.
				sfw.writeI(ver);

				// 회원 팀 타자 로스터 저장.
				for (i = 0; i < 64; i++) {
					sfw.writeS(hitterData[i].name);
					sfw.writeI(hitterData[i].powtype);
					sfw.writeI(hitterData[i].handside);
					sfw.writeI(hitterData[i].power);
					sfw.writeI(hitterData[i].contact);
				}
				
				// 회원 팀 투수 로스터 저장.
				for (i = 0; i < 64; i++) {
					sfw.writeS(pitcherData[i].name);
					sfw.writeI(pitcherData[i].throwtype);
					sfw.writeI(pitcherData[i].handside);
					for (j = 0; j < 4; j++) {
						sfw.writeI(pitcherData[i].pitchtype[j]);
						sfw.writeI(pitcherData[i].pitchspd[j]);
						sfw.writeI(pitcherData[i].pitchmov[j]);
						sfw.writeI(pitcherData[i].pitchctrl[j]);
					}
				}
				
				// 팀 정보 로스터 저장.
				for (i = 0; i < 32; i++) {
					sfw.writeS(teamData[i].name);
					sfw.writeI(teamData[i].rank);
					// Pitcher and hitter list entries are interleaved per index, not written as
					// two blocks.
					for (j = 0; j < 2; j++) {
						sfw.writeI(teamData[i].pitcherlist[j]);
						sfw.writeI(teamData[i].hitterlist[j]);
					}
				}
				
				sfw.close();
				return true;
			}  
        } catch (Exception e) { try { sfw.close(); } catch (Exception ce) {;} }
	
		return false;
	}
	
	/**
	 * Reads back the layout written by saveRoster into the existing array elements, which must
	 * already hold 64, 64 and 32 entries. Returns false on open failure or any exception, possibly
	 * after some entries were already overwritten.
	 */
	public boolean loadRoster(String fileName) {
		SFileRead sfr = new SFileRead(this); 
		
		int i, j;
		
        try {
			if (sfr.rOpenF(fileName)) {
				
				// 로스터 버전 (읽고 사용하지 않음).
				sfr.readI();
				
				// 회원 팀 타자 로스터 로딩.
				for (i = 0; i < 64; i++) {
					hitterData[i].name = sfr.readString();
					hitterData[i].powtype = sfr.readI();
					hitterData[i].handside = sfr.readI();
					hitterData[i].power = sfr.readI();
					hitterData[i].contact = sfr.readI();
				}
				
				// 회원 팀 투수 로스터 로딩.
				for (i = 0; i < 64; i++) {
					pitcherData[i].name = sfr.readString();
					pitcherData[i].throwtype = sfr.readI();
					pitcherData[i].handside = sfr.readI();
					for (j = 0; j < 4; j++) {
						pitcherData[i].pitchtype[j] = sfr.readI();
						pitcherData[i].pitchspd[j] = sfr.readI();
						pitcherData[i].pitchmov[j] = sfr.readI();
						pitcherData[i].pitchctrl[j] = sfr.readI();
					}
				}
				
				// 팀 정보 로스터 로딩.
				for (i = 0; i < 32; i++) {
					teamData[i].name = sfr.readString();
					teamData[i].rank = sfr.readI();
					for (j = 0; j < 2; j++) {
						teamData[i].pitcherlist[j] = sfr.readI();
						teamData[i].hitterlist[j] = sfr.readI();
					}
				}
				
				sfr.close();
				return true;
			} 
        } catch (Exception e) {;}
	
        return false;
	}
	
	/**
	 * Records the result of the user's game, settles the other pairings when a round starts, then
	 * advances gamecount.
	 */
	public void processTournament() {
		
		int i, k;
		int worldseriesNum = 0;
		int playoffcount = 0;
		boolean userWin = false;
		
		// The user wins only by outscoring the other side. When the home team is user-controlled
		// that means a higher home score, otherwise a higher away score. A tie counts as a user
		// loss.
		if (hometeam.userCtrl)
			if (innings.hometeamScore>innings.awayteamScore)
				userWin = true;
			else {}
		else 
			if (innings.hometeamScore<innings.awayteamScore)
				userWin = true;
		
		// 승패 결정
		if (userWin)
		{
			// Slot 0 is always the user's team and slot 1 its opponent.
			tournament.win[0]++;
			tournament.lose[1]++;
		}
		else 
		{
			tournament.lose[0]++;
			tournament.win[1]++;
		}
		

		if (tournament.gamecount==0) {
			
			// 사용자 경기(0번 대진)를 제외한 나머지 대진은 무작위로 결과를 정함
			for (i = 1;i < tournament.teamcount/2; i++) {
				
				// Round sets series length and wins needed: 1→1/1, 2→3/2, 3 and 4→5/3, 5→7/4. Any
				// other round leaves worldseriesNum at 0, so no games are simulated.
				if(tournament.round==1){
					worldseriesNum = 1;
					playoffcount = 1;
				}
				if(tournament.round==2){
					worldseriesNum = 3;
					playoffcount = 2;
				}
				if(tournament.round==3){
					worldseriesNum = 5;
					playoffcount = 3;
				}
				if(tournament.round==4){
					worldseriesNum = 5;
					playoffcount = 3;
				}
				if(tournament.round==5){
					worldseriesNum = 7;
					playoffcount = 4;
				}
				
				// Each non-user pair plays at most worldseriesNum games. Once either side reaches
				// playoffcount wins, later iterations change nothing, so round 5 is a best of
				// seven decided at four wins.
				for (k = 0; k  < worldseriesNum; k++) {
					
					//같은 그룹?
					if (teamData[ tournament.team[2*i  ] ].rank == teamData[ tournament.team[2*i+1] ].rank) {;
						if (tournament.win[2*i  ] < playoffcount && tournament.win[2*i+1] < playoffcount)
							if (RAND(2)==0) {
								tournament.win[2*i]++;
								tournament.lose[2*i+1]++;
							} else {
								tournament.lose[2*i]++;
								tournament.win[2*i+1]++;
							}
					} else if (teamData[tournament.team[2*i]].rank < teamData[tournament.team[2*i+1]].rank) {
						if (tournament.win[2*i  ] < playoffcount && tournament.win[2*i+1] < playoffcount)
							if (RAND(100)<60) {
								tournament.win[2*i]++;
								tournament.lose[2*i+1]++;
							} else {
								tournament.lose[2*i]++;
								tournament.win[2*i+1]++;
							}
					} else if (teamData[ tournament.team[2*i] ].rank > teamData[ tournament.team[2*i+1] ].rank) {
						if (tournament.win[2*i  ] < playoffcount && tournament.win[2*i+1] < playoffcount)
							if (RAND(100)<60) {
								tournament.lose[2*i]++;
								tournament.win[2*i+1]++;
							} else {
								tournament.win[2*i]++;
								tournament.lose[2*i+1]++;
							}
					}
				}
			}
		}
		
		// 경기횟수 증가
		tournament.gamecount++;
		
		return;
	}
	
	/**
	 * Quadratic Bezier: (1-t)²·p1 + 2(1-t)t·p2 + t²·p3, returned as a new point. At t=0.75 the
	 * weights are 0.0625, 0.375 and 0.5625.
	 */
	public CGPoint getBezier(CGPoint p1, CGPoint p2, CGPoint p3, float t)
	{
	    CGPoint rp=new CGPoint();
	 
	    float t2 = t * t;
	    float one_minus_t = 1.0f - t;
	    float one_minus_t2 = one_minus_t * one_minus_t;
	 
	    rp.x = p1.x * one_minus_t2 + p2.x * 2 * one_minus_t * t + p3.x * t2;
	    rp.y = p1.y * one_minus_t2 + p2.y * 2 * one_minus_t * t + p3.y * t2;
	 
	    return rp;
	}
	
	/**
	 * Searches, one pixel per step, for the end point whose curve crosses a strike zone edge at a
	 * fixed fraction of the flight. The found end coordinates are stored in the bezierSzone
	 * fields. Mode 2 sets only bezierSzoneDx1 and bezierSzoneDy1.
	 */
	public void getStrikeRegion(int ballType) {
		
		float r = 0.0f;
		float bx = 0.0f, by = 0.0f;
		CGPoint pt1 = new CGPoint();
		CGPoint pt2 = new CGPoint();
		CGPoint pt3 = new CGPoint();
		CGPoint pt = new CGPoint();
		boolean bv = false;
		
		pt1.x = pitcher.ballSx;
		pt1.y = pitcher.ballSy;
		
		if (gameMode == 1) {
			
			//오른쪽
			bv = false; r = 0.0f;
			// Moves the end x up from 170 until the curve reaches the zone's left edge,
			// szoneCx-szoneDx.
			while (!bv) {
				
				bx = 170.0f + r;
				by = 160.0f;
				
				// Types 0, 4 and 7 put the control point midway, which makes the path straight: at
				// t=0.75 the point is 0.25·start + 0.75·end. Other types bend it. A type not
				// listed keeps pt2 from the previous iteration.
				if (ballType == 0) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 1) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 3) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				} else if (ballType == 4) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 7) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 2) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 5) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)*2/3);
				} else if (ballType == 6) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				}
				pt3.x = bx;
				pt3.y = by;
				
				// The fraction reduces to 0.75 of the flight for any nonzero ballFrameMax.
				pt = getBezier(pt1, pt2, pt3, 
						(pitcher.ballFrameMax*3/4.0f)/pitcher.ballFrameMax);
				
				if (pt.x >= (szoneCx-szoneDx)) {
					bezierSzoneDx1 = bx;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
			
			//왼쪽
			bv = false; r = 0.0f;
			// Moves the end x down from 318 until the curve reaches the zone's right edge,
			// szoneCx+szoneDx.
			while (!bv) {
				
				bx = 318.0f - r;
				by = 160.0f;
				
				if (ballType == 0) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 1) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 3) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				} else if (ballType == 4) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 7) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 2) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 5) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)*2/3);
				} else if (ballType == 6) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				}
				pt3.x = bx;
				pt3.y = by;
				
				pt = getBezier(pt1, pt2, pt3, 
						(pitcher.ballFrameMax*3/4.0f)/pitcher.ballFrameMax);
				
				if (pt.x <= (szoneCx+szoneDx)) {
					bezierSzoneDx2 = bx;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
			
			//위쪽
			bv = false; r = 0.0f;
			// Moves the end y down from 280 until the curve is at or below the zone's upper bound,
			// szoneCy+szoneDy.
			while (!bv) {
				
				bx = 240.0f;
				by = 280.0f - r;
				
				if (ballType == 0) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 1) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 3) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				} else if (ballType == 4) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 7) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 2) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 5) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)*2/3);
				} else if (ballType == 6) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				}
				pt3.x = bx;
				pt3.y = by;
				
				pt = getBezier(pt1, pt2, pt3, 
						(pitcher.ballFrameMax*3/4.0f)/pitcher.ballFrameMax);
						
				if (pt.y <= (szoneCy+szoneDy)) {
					bezierSzoneDy1 = by;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
			
			//아래쪽
			bv = false; r = 0.0f;
			// Moves the end y up from 0 until the curve reaches szoneCy-szoneDy.
			while (!bv) {
				
				bx = 240.0f;
				by = 0.0f + r;
				
				if (ballType == 0) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 1) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 3) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				} else if (ballType == 4) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 7) {
					pt2.x = (pitcher.ballSx + bx)/2.0f;
					pt2.y = (pitcher.ballSy + by)/2.0f;
				} else if (ballType == 2) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/2);
				} else if (ballType == 5) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)*2/3);
				} else if (ballType == 6) {
					pt2.x = pitcher.ballSx + (bx-pitcher.ballSx)/3.0f;
					pt2.y = pitcher.ballSy + ((by-50)/3);
				}
				pt3.x = bx;
				pt3.y = by;
				
				pt = getBezier(pt1, pt2, pt3, 
						(pitcher.ballFrameMax*3/4.0f)/pitcher.ballFrameMax);
				
				if (pt.y >= (szoneCy-szoneDy)) {
					bezierSzoneDy2 = by;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
		}
		else if (gameMode == 2) {
			
			//오른쪽
			bv = false; r = 0.0f;
			// Starts at pitX-szoneDx and moves right until the curve at 0.95 of the flight reaches
			// pitX.
			while (!bv) {
				
				bx = pitcher.pitX-szoneDx+r;
				by = 160.0f;
				
				if (ballType == 0) {
					pt2.x = (pitcher.ballSx+bx)/2.0f;
					pt2.y = (pitcher.ballSy+by)/2.0f;
				} else if (ballType == 1) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/2);
				} else if (ballType == 3) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/2);
				} else if (ballType == 4) {
					pt2.x = (pitcher.ballSx+bx)/2.0f;
					pt2.y = (pitcher.ballSy+by)/2.0f;
				} else if (ballType == 7) {
					pt2.x = (pitcher.ballSx+bx)/2.0f;
					pt2.y = (pitcher.ballSy+by)/2.0f;
				} else if (ballType == 6) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/3);
				} else if (ballType == 5) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)*3/4);
				} else if (ballType == 2) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/3);
				}
				pt3.x = bx;
				pt3.y = by;
				
				// The fraction reduces to 0.95 (19/20) of the flight.
				pt = getBezier(pt1, pt2, pt3, 
						(pitcher.ballFrameMax*19/20.0f)/pitcher.ballFrameMax);
				
				if (pt.x >= pitcher.pitX) {
					bezierSzoneDx1 = bx;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
			
			//위쪽
			bv = false; r = 0.0f;
			// Starts at pitY minus twice szoneDy and moves up until the curve reaches pitY.
			while (!bv) {
				
				bx = 240.0f;
				by = pitcher.pitY-szoneDy*2.0f+r;
				
				if (ballType == 0) {
					pt2.x = (pitcher.ballSx+bx)/2.0f;
					pt2.y = (pitcher.ballSy+by)/2.0f;
				} else if (ballType == 1) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/2);
				} else if (ballType == 3) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/2);
				} else if (ballType == 4) {
					pt2.x = (pitcher.ballSx+bx)/2.0f;
					pt2.y = (pitcher.ballSy+by)/2.0f;
				} else if (ballType == 7) {
					pt2.x = (pitcher.ballSx+bx)/2.0f;
					pt2.y = (pitcher.ballSy+by)/2.0f;
				} else if (ballType == 6) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/3);
				} else if (ballType == 5) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)*3/4);
				} else if (ballType == 2) {
					pt2.x = pitcher.ballSx+(bx-pitcher.ballSx)/2.0f;
					pt2.y = pitcher.ballSy+((by-50)/3);
				}
				pt3.x = bx;
				pt3.y = by;
				
				pt = getBezier(pt1, pt2, pt3, 
						(pitcher.ballFrameMax*19/20.0f)/pitcher.ballFrameMax);
				
				if (pt.y >= pitcher.pitY) {
					bezierSzoneDy1 = by;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
		}
		
		return;
	}

	
/**
 * Each call penalises pitch type pti (0 to 3) of the current pitcher by -1.4 speed and -0.6
 * movement. Every other pitcher row gains +0.1 and +0.06 on all four types, capped at 0. The
 * current row is never capped and gets no recovery here, so it can keep falling: 1.4/0.1 = 14
 * calls to recover speed, 0.6/0.06 = 10 for movement.
 */
public void reducePitcherState(int pti){
		
	float spdadj = -1.4f;
	float movadj = -0.6f;
	float spdgain = 0.1f;
	float movgain = 0.06f;
	int j;
	
	// inningTurn 1 means the home team is pitching; row 0 or 1 of each Adj array is picked by
	// whoPitching.
	if(innings.inningTurn == AWAY_ATTACK_TURN){
			if(hometeam.whoPitching == 0){	//홈팀 수비
				
			hometeam.pitchspdAdj[0][pti] += spdadj;
			hometeam.pitchmovAdj[0][pti] += movadj;
			
			for( j = 0;j < 4;j ++){
				hometeam.pitchspdAdj[1][j] += spdgain;
				if(hometeam.pitchspdAdj[1][j] > 0){
					hometeam.pitchspdAdj[1][j] = 0.0f;
				}
				hometeam.pitchmovAdj[1][j] += movgain;
				if(hometeam.pitchmovAdj[1][j] > 0){
					hometeam.pitchmovAdj[1][j] = 0.0f;
				}
				awayteam.pitchspdAdj[1][j] += spdgain;
				if(awayteam.pitchspdAdj[1][j] > 0){
					awayteam.pitchspdAdj[1][j] = 0.0f;
				}
				awayteam.pitchmovAdj[1][j] += movgain;
				if(awayteam.pitchmovAdj[1][j] > 0){
					awayteam.pitchmovAdj[1][j] = 0.0f;
				}
				awayteam.pitchspdAdj[0][j] += spdgain;
				if(awayteam.pitchspdAdj[0][j] > 0){
					awayteam.pitchspdAdj[0][j] = 0.0f;
				}
				awayteam.pitchmovAdj[0][j] += movgain;
				if(awayteam.pitchmovAdj[0][j] > 0){
					awayteam.pitchmovAdj[0][j] = 0.0f;
				}
		}
	}
	else{
		
		hometeam.pitchspdAdj[1][pti] += spdadj;
		hometeam.pitchmovAdj[1][pti] += movadj;
			
		for( j = 0;j < 4;j ++){
			hometeam.pitchspdAdj[0][j] += spdgain;
			if(hometeam.pitchspdAdj[0][j] > 0){
				hometeam.pitchspdAdj[0][j] = 0.0f;
			}
			hometeam.pitchmovAdj[0][j] += movgain;
			if(hometeam.pitchmovAdj[0][j] > 0){
				hometeam.pitchmovAdj[0][j] = 0.0f;
			}
			awayteam.pitchspdAdj[1][j] += spdgain;
			if(awayteam.pitchspdAdj[1][j] > 0){
				awayteam.pitchspdAdj[1][j] = 0.0f;
			}
			awayteam.pitchmovAdj[1][j] += movgain;
			if(awayteam.pitchmovAdj[1][j] > 0){
				awayteam.pitchmovAdj[1][j] = 0.0f;
			}
			awayteam.pitchspdAdj[0][j] += spdgain;
			if(awayteam.pitchspdAdj[0][j] > 0){
				awayteam.pitchspdAdj[0][j] = 0.0f;
			}
			awayteam.pitchmovAdj[0][j] += movgain;
			if(awayteam.pitchmovAdj[0][j] > 0){
				awayteam.pitchmovAdj[0][j] = 0.0f;
			}
	  }
	}
	}
	else{
			if(awayteam.whoPitching == 0){	//원정팀 수비
				
			awayteam.pitchspdAdj[0][pti] += spdadj;
			awayteam.pitchmovAdj[0][pti] += movadj;
			
			for( j = 0;j < 4;j ++){
				awayteam.pitchspdAdj[1][j] += spdgain;
				if(awayteam.pitchspdAdj[1][j] > 0){
					awayteam.pitchspdAdj[1][j] = 0.0f;
				}
				awayteam.pitchmovAdj[1][j] += movgain;
				if(awayteam.pitchmovAdj[1][j] > 0){
					awayteam.pitchmovAdj[1][j] = 0.0f;
				}
				hometeam.pitchspdAdj[1][j] += spdgain;
				if(hometeam.pitchspdAdj[1][j] > 0){
					hometeam.pitchspdAdj[1][j] = 0.0f;
				}
				hometeam.pitchmovAdj[1][j] += movgain;
				if(hometeam.pitchmovAdj[1][j] > 0){
					hometeam.pitchmovAdj[1][j] = 0.0f;
				}
				hometeam.pitchspdAdj[0][j] += spdgain;
				if(hometeam.pitchspdAdj[0][j] > 0){
					hometeam.pitchspdAdj[0][j] = 0.0f;
				}
				hometeam.pitchmovAdj[0][j] += movgain;
				if(hometeam.pitchmovAdj[0][j] > 0){
					hometeam.pitchmovAdj[0][j] = 0.0f;
				}
		}
	}
	else{
		
		awayteam.pitchspdAdj[1][pti] += spdadj;
		awayteam.pitchmovAdj[1][pti] += movadj;
			
		for( j = 0;j < 4;j ++){
			awayteam.pitchspdAdj[0][j] += spdgain;
			if(awayteam.pitchspdAdj[0][j] > 0){
				awayteam.pitchspdAdj[0][j] = 0.0f;
			}
			awayteam.pitchmovAdj[0][j] += movgain;
			if(awayteam.pitchmovAdj[0][j] > 0){
				awayteam.pitchmovAdj[0][j] = 0.0f;
			}
			hometeam.pitchspdAdj[1][j] += spdgain;
			if(hometeam.pitchspdAdj[1][j] > 0){
				hometeam.pitchspdAdj[1][j] = 0.0f;
			}
			hometeam.pitchmovAdj[1][j] += movgain;
			if(hometeam.pitchmovAdj[1][j] > 0){
				hometeam.pitchmovAdj[1][j] = 0.0f;
			}
			hometeam.pitchspdAdj[0][j] += spdgain;
			if(hometeam.pitchspdAdj[0][j] > 0){
				hometeam.pitchspdAdj[0][j] = 0.0f;
			}
			hometeam.pitchmovAdj[0][j] += movgain;
			if(hometeam.pitchmovAdj[0][j] > 0){
				hometeam.pitchmovAdj[0][j] = 0.0f;
			}
	  }
	}
	}
}

/**
 * This is a piecewise-linear distance by angle, continuous at each joint: 240 gives 222, 250 gives
 * 211, 280 gives 208, 290 gives 220, 300 gives 236, 310 gives 254, 320 gives 285. Angles between
 * 250 and 280 keep 208. Example: 305 gives 236+9 = 245, then 367.5 after scaling.
 */
public float getHHLong(float aang){
	  float hhlong = 208.0f;
          
          if(aang > 240.0f && aang <= 250.0f){
            hhlong = 211.0f + 1.1f*(250.0f - aang);
          }
          if(aang <= 240.0f){
            hhlong = 222.0f + 2.0f*(240.0f - aang);
          }
          if(aang >= 280.0f && aang < 290.0f){
            hhlong = 208.0f + 1.2f*(aang - 280.0f);
          }
          if(aang >= 290.0f && aang < 300.0f){
            hhlong = 220.0f + 1.6f*(aang - 290.0f);
          }
          if(aang >= 300.0f && aang < 310.0f){
            hhlong = 236.0f + 1.8f*(aang - 300.0f);
          }
	  if(aang >= 310.0f && aang < 320.0f){
            hhlong = 254.0f + 3.1f*(aang - 310.0f);
          }
          if(aang >= 320.0f){
            hhlong = 285.0f + 4.1f*(aang - 320.0f);
          }
        
    // Only this function scales by 1.5; getInfieldLong returns its table values unscaled.
    hhlong *= 1.5f;
      
	return hhlong;
}
/**
 * The result jumps from 187 to 179 at 230. 260 to 270 keeps 183. Example: 315 gives 222 + 2.2*5 =
 * 233.
 */
public float getInfieldLong(float aang){
	  float hhlong = 183.0f;
          
          if(aang > 230.0f && aang <= 260.0f){
            hhlong = 179.0f;
          }
          if(aang <= 230.0f){
            hhlong = 187.0f + 1.3f*(230.0f - aang);
          }
          if(aang >= 270.0f && aang < 280.0f){
            hhlong = 183.0f + 0.7f*(aang - 270.0f);
          }
          if(aang >= 280.0f && aang < 290.0f){
            hhlong = 190.0f + 0.9f*(aang - 280.0f);
          }
          if(aang >= 290.0f && aang < 300.0f){
            hhlong = 199.0f + 1.0f*(aang - 290.0f);
          }
	  if(aang >= 300.0f && aang < 310.0f){
            hhlong = 209.0f + 1.3f*(aang - 300.0f);
          }
          if(aang >= 310.0f && aang < 320.0f){
            hhlong = 222.0f + 2.2f*(aang - 310.0f);
          }
          if(aang >= 320.0f){
            hhlong = 244.0f + 3.1f*(aang - 320.0f);
          }
      
	return hhlong;
}
	  
/**
 * The swing window is the last 8*fgap frames: 24 frames, or 20 for pitchtype 2. With ballFrameMax
 * 60, swings count from frame 36.
 */
public boolean checkSwingTiming(){
	boolean res = false;
    float fgap = 3.0f;
    if(pitcher.pitchtype == 2){
    	fgap = 2.5f;
    }
    if(pitcher.ballFrame >= pitcher.ballFrameMax - 8.0f*fgap){
    	res = true;
    }
    return res;
}
public boolean checkPitchballPos(){

	boolean res = false;
    float pbadjx = 0.0f;
    float pbadjy = 0.0f;
	        
	        CGPoint p1 = new CGPoint();
	        CGPoint p2 = new CGPoint();
	        CGPoint p3 = new CGPoint();
	        CGPoint p4 = new CGPoint();
	        
	        p1.x = pitcher.ballSx;
	        p1.y = pitcher.ballSy;
	        
    //ballstate에 따라 베지어 곡선의 중간점과 위치 보정값을 정한다
    if(pitcher.ballstate == ST_BALL_STRAIGHT){
        p2.x = (pitcher.ballSx + pitcher.ballDx)/2.0f;
        p2.y = (pitcher.ballSy + pitcher.ballDy)/2.0f;
    }
    else if(pitcher.ballstate == ST_BALL_FORK){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/2.0f;
        pbadjy = -5.0f;
    }
    else if(pitcher.ballstate == ST_BALL_SLIDER){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/2.0f;
        if(pitcher.handside == HAND_RIGHT){
            pbadjx = -5.0f;
            pbadjy = -2.0f;
        }
        else{
        	pbadjx = 5.0f;
        	pbadjy = -2.0f;
        }
    }
    else if(pitcher.ballstate == ST_BALL_2SEAM){
        p2.x = (pitcher.ballSx + pitcher.ballDx)/2.0f;
        p2.y = (pitcher.ballSy + pitcher.ballDy)/2.0f;
        if(pitcher.handside == HAND_RIGHT){
            pbadjx = 2.0f;
        }
        else{
        	pbadjx = -2.0f;
        }
    }
    else if(pitcher.ballstate == ST_BALL_CUTTER){
        p2.x = (pitcher.ballSx + pitcher.ballDx)/2.0f;
        p2.y = (pitcher.ballSy + pitcher.ballDy)/2.0f;
        if(pitcher.handside == HAND_RIGHT){
            pbadjx = -2.0f;
        }
        else{
        	pbadjx = 2.0f;
        }
    }
    else if(pitcher.ballstate == ST_BALL_SINKER){
        p2.x = pitcher.ballSx + (pitcher.ballDx- pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/3.0f;
        if(pitcher.handside == HAND_RIGHT){
            pbadjx = 4.0f;
            pbadjy = -5.0f;
        }
        else{
        	pbadjx = -4.0f;
        	pbadjy = -5.0f;
        }
    }
    else if(pitcher.ballstate == ST_BALL_CURVE){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)*3.0f/4.0f;
        if(pitcher.handside == HAND_RIGHT){
            pbadjx = -4.0f;
            pbadjy = -5.0f;
        }
        else{
        	pbadjx = 4.0f;
        	pbadjy = -5.0f;
        }
    }
    else if(pitcher.ballstate == ST_BALL_CHANGEUP){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/3.0f;
        pbadjy = -5.0f;
    }

	        
	        p3.x = pitcher.ballDx;
	        p3.y = pitcher.ballDy;
        
        // The pitch is judged at t = 19/20 = 0.95 of the curve. ballFrameMax cancels out but must
        // be nonzero, or t becomes NaN.
        p4 = getBezier(p1,p2,p3,19.0f*pitcher.ballFrameMax/20.0f/pitcher.ballFrameMax);
        
        // pbadj shifts the ball only for the zone tests. The quadrant checks below use the
        // unshifted p4. This first test is the zone shrunk by 9 px on every side.
        if(p4.x + pbadjx >= szoneCx-szoneDx + 9 && p4.x + pbadjx <= szoneCx+szoneDx - 9 
                && p4.y + pbadjy >= szoneCy-szoneDy + 9 && p4.y + pbadjy <= szoneCy+szoneDy - 9){
            // Quadrant to guessPos: left-upper 1, left-lower 0, right-upper 3, right-lower 2. A
            // point exactly on szoneCx counts as left; one on szoneCy counts as lower.
            if(p4.x <= szoneCx && p4.y < szoneCy){
            	if(hitter.guessPos == 1){
            		res = true;
            	}
            }
            else if(p4.x <= szoneCx && p4.y >= szoneCy){
            	if(hitter.guessPos == 0){
            		res = true;
            	}
            }
            else if(p4.x > szoneCx && p4.y < szoneCy){
            	if(hitter.guessPos == 3){
            		res = true;
            	}
            }
            else if(p4.x > szoneCx && p4.y >= szoneCy){
            	if(hitter.guessPos == 2){
            		res = true;
            	}
            }

            // A wrong guess can still succeed at random: 50% at difficulty 1, otherwise 80%, in
            // the inner zone.
            if(!res){
            	if(config.difficulty == 1){	//난이도 1이면 50% 확률로 성공
            		if(RAND(100) < 50){
            			res = true;
            		}
            	}
            	else{
            		if(RAND(100) < 80){
            			res = true;
            		}
            	}
            	
            }
            
        }
        else if(p4.x + pbadjx >= szoneCx-szoneDx && p4.x + pbadjx <= szoneCx+szoneDx 
                && p4.y + pbadjy >= szoneCy-szoneDy && p4.y + pbadjy <= szoneCy+szoneDy){
            if(p4.x <= szoneCx && p4.y < szoneCy){
            	if(hitter.guessPos == 1){
            		res = true;
            	}
            }
            else if(p4.x <= szoneCx && p4.y >= szoneCy){
            	if(hitter.guessPos == 0){
            		res = true;
            	}
            }
            else if(p4.x > szoneCx && p4.y < szoneCy){
            	if(hitter.guessPos == 3){
            		res = true;
            	}
            }
            else if(p4.x > szoneCx && p4.y >= szoneCy){
            	if(hitter.guessPos == 2){
            		res = true;
            	}
            }

            if(!res){
            	if(config.difficulty == 1){	//난이도 1이면 25% 확률로 성공
            		if(RAND(100) < 25){
            			res = true;
            		}
            	}
            	else{
            		if(RAND(100) < 30){
            			res = true;
            		}
            	}
            	
            }
            
        }
        else{
        	if(config.difficulty == 1){	//난이도 1이면 40% 확률로 성공
        		if(RAND(100) < 40){
        			res = true;
        		}
        	}
        	else{
        		if(RAND(100) < 35){
        			res = true;
        		}
        	}
          
          // accuracyCheck가 5면 항상 실패
          if(pitcher.accuracyCheck == 5){
            res = false;
          }
         
        }
        
        // The tutorial check runs last, so it overrides every earlier result.
        if(	innings.trainingOn){
        	//튜토리얼 중에는 7번 단계에서만 허용
			if(tutorNum != 7){
				res = false;
			}
        }
        
        return res;
	
}
	

/**
 * hcon and aj do not affect the result. Before the first inning (inningNum 0) the raw rating is
 * returned.
 */
public int getPitchSpd(int hcon, float aj, int who, int pi){

	int adj = 0;
        
        if(innings.inningNum > 0){
            if(innings.inningTurn == AWAY_ATTACK_TURN){
		if(hometeam.pcondition[hometeam.whoPitching] >= 80){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 60){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 40){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 20){
		}
      		
      		// If who is not the pitcher in slot whoPitching, the adjustment is read from the other
      		// slot (whoPitching+1)%2. This assumes only two slots.
      		if(hometeam.pitcherlist[hometeam.whoPitching] == who){
      			// The cast truncates toward zero before scaling. -1.4 becomes -1, giving -20, and
      			// anything between -1 and 1 gives 0.
      			adj = hometeam.padjall[hometeam.whoPitching][pi] * 20;
      		}
      		else{
      			adj = hometeam.padjall[(hometeam.whoPitching + 1)%2][pi] * 20;
      		}
            }
            else{
		if(awayteam.pcondition[awayteam.whoPitching] >= 80){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 60){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 40){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 20){
		}
      		
      		if(awayteam.pitcherlist[awayteam.whoPitching] == who){
      			adj = awayteam.padjall[awayteam.whoPitching][pi] * 20;
      		}
      		else{
      			adj = awayteam.padjall[(awayteam.whoPitching + 1)%2][pi] * 20;
      		}
            }
            
         }
        
        int res = pitcherData[who].pitchspd[pi] + adj;
        // The result is clamped to 1..99.
        if(res > 99){
        	res = 99;
        }
       if(res < 1){
        	res = 1;
        }
        
		return res;
}

public int getPitchMov(int hcon, float aj, int who, int pi){

	int adj = 0;
        
        if(innings.inningNum > 0){
            if(innings.inningTurn == AWAY_ATTACK_TURN){
		if(hometeam.pcondition[hometeam.whoPitching] >= 80){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 60){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 40){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 20){
		}
      		
      		if(hometeam.pitcherlist[hometeam.whoPitching] == who){
      			// Movement uses the same truncation but a factor of 10.
      			adj = hometeam.padjall[hometeam.whoPitching][pi] * 10;
      		}
      		else{
      			adj = hometeam.padjall[(hometeam.whoPitching + 1)%2][pi] * 10;
      		}
            }
            else{
		if(awayteam.pcondition[awayteam.whoPitching] >= 80){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 60){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 40){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 20){
		}
      		
      		if(awayteam.pitcherlist[awayteam.whoPitching] == who){
      			adj = awayteam.padjall[awayteam.whoPitching][pi] * 10;
      		}
      		else{
      			adj = awayteam.padjall[(awayteam.whoPitching + 1)%2][pi] * 10;
      		}
            }
            
         }
        
        int res = pitcherData[who].pitchmov[pi] + adj;
        // The result is clamped to 1..39.
        if(res > 39){
        	res = 39;
        }
       if(res < 1){
        	res = 1;
        }
        
		return res;
}

public int getPitchCtrl(int hcon, int who, int pi){

	int res = 0;
	int resmk = 0;
	int adj = 0;
        
        if(innings.inningNum > 0){
            if(innings.inningTurn == AWAY_ATTACK_TURN){
		if(hometeam.pcondition[hometeam.whoPitching] >= 80){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 60){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 40){
		}
		else if(hometeam.pcondition[hometeam.whoPitching] >= 20){
		}
      		
      		if(hometeam.pitcherlist[hometeam.whoPitching] == who){
      			// Unlike speed and movement, the control adjustment is added unscaled.
      			adj = hometeam.padjall[hometeam.whoPitching][pi];
      		}
      		else{
      			adj = hometeam.padjall[(hometeam.whoPitching + 1)%2][pi];
      		}
            }
            else{
		if(awayteam.pcondition[awayteam.whoPitching] >= 80){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 60){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 40){
		}
		else if(awayteam.pcondition[awayteam.whoPitching] >= 20){
		}
      		
      		if(awayteam.pitcherlist[awayteam.whoPitching] == who){
      			adj = awayteam.padjall[awayteam.whoPitching][pi];
      		}
      		else{
      			adj = awayteam.padjall[(awayteam.whoPitching + 1)%2][pi];
      		}
            }
            
         }
        
        // Control grades 2..5 are flipped to points 4..1 so that adj can be added. A grade outside
        // 2..5 gives 0 points and ends as grade 5.
        if(pitcherData[who].pitchctrl[pi] == 2){
        	res = 4;
        }
        else if(pitcherData[who].pitchctrl[pi] == 3){
        	res = 3;
        }
        else if(pitcherData[who].pitchctrl[pi] == 4){
        	res = 2;
        }
        else if(pitcherData[who].pitchctrl[pi] == 5){
        	res = 1;
        }
        
        // Points are mapped back to grades, with 4 or more giving 2 and 1 or less giving 5.
        // Example: grade 3 (3 points) with adj +1 gives 4 points, so grade 2.
        res += adj;
        if(res >= 4){
        	resmk = 2;
        }
        if(res == 3){
        	resmk = 3;
        }
        if(res == 2){
        	resmk = 4;
        }
        if(res <= 1){
        	resmk = 5;
        }
        
        
        return resmk;
}

public float getHitterPower(int hcon, int who){

	float res = 0;
	float adj = 0;
        
        if(innings.inningNum > 0){
            // The hitting side is the opposite of the pitching side: inningTurn 1 reads the away
            // team.
            if(innings.inningTurn == AWAY_ATTACK_TURN){
		if(awayteam.hcondition[awayteam.whoHitting] >= 80){
		}
		else if(awayteam.hcondition[awayteam.whoHitting] >= 60){
		}
		else if(awayteam.hcondition[awayteam.whoHitting] >= 40){
		}
		else if(awayteam.hcondition[awayteam.whoHitting] >= 20){
		}
      		
      		if(awayteam.hitterlist[awayteam.whoHitting] == who){
      			// hadjpower is indexed by slot like padjall; one unit changes power by 0.1.
      			adj = (float)(awayteam.hadjpower[awayteam.whoHitting]) * 0.1f;
      		}
      		else{
      			adj = (float)(awayteam.hadjpower[(awayteam.whoHitting + 1)%2]) * 0.1f;
      		}
            }
            else{
		if(hometeam.hcondition[hometeam.whoHitting] >= 80){
		}
		else if(hometeam.hcondition[hometeam.whoHitting] >= 60){
		}
		else if(hometeam.hcondition[hometeam.whoHitting] >= 40){
		}
		else if(hometeam.hcondition[hometeam.whoHitting] >= 20){
		}
      		
      		if(hometeam.hitterlist[hometeam.whoHitting] == who){
      			adj = (float)(hometeam.hadjpower[hometeam.whoHitting]) * 0.1f;
      		}
      		else{
      			adj = (float)(hometeam.hadjpower[(hometeam.whoHitting + 1)%2]) * 0.1f;
      		}
            }
            
         }
        
        // Power grades 2..6 map to 1.0..0.6. Any other grade starts at 0, so only adj counts.
        if(hitterData[who].power == 2){
        	res = 1.0f;
        }
        if(hitterData[who].power == 3){
        	res = 0.9f;
        }
        if(hitterData[who].power == 4){
        	res = 0.8f;
        }
        if(hitterData[who].power == 5){
        	res = 0.7f;
        }
        if(hitterData[who].power == 6){
        	res = 0.6f;
        }
        res += adj;
        // The result is snapped down to a 0.1 step, but only inside [0.6, 1.0). Values of 1.0 or
        // more, or below 0.6, pass through unrounded.
        if(res < 1.0f && res >= 0.9f){
        	res = 0.9f;
        }
        else if(res < 0.9f && res >= 0.8f){
        	res = 0.8f;
        }
        else if(res < 0.8f && res >= 0.7f){
        	res = 0.7f;
        }
        else if(res < 0.7f && res >= 0.6f){
        	res = 0.6f;
        }
        
        
        return res;
}

	/**
	 * A contact rating of 2 to 6 maps to 20 down to 12 in steps of 2. Any other rating keeps 12.
	 * Only from inning 1 on is the batting slot's hadjctrl (-1..1) doubled and added. For example,
	 * contact 3 with hadjctrl 1 gives 18 + 2 = 20.
	 */
	public int getHitterContact(int hcon, int who){
		int res=12;
		int adj=0;
		
		if(innings.inningNum>0){ 
			if(innings.inningTurn==AWAY_ATTACK_TURN){
				if(awayteam.hcondition[awayteam.whoHitting]>=80) ;
				else if(awayteam.hcondition[awayteam.whoHitting]>=60) ;
				else if(awayteam.hcondition[awayteam.whoHitting]>=40) ;
				else if(awayteam.hcondition[awayteam.whoHitting]>=20) ;

				// If who is not in the whoHitting slot, the other of the two slots,
				// (whoHitting+1)%2, is used.
				if(awayteam.hitterlist[awayteam.whoHitting]==who) {
					adj=awayteam.hadjctrl[awayteam.whoHitting]*2;
				}else {
					adj=awayteam.hadjctrl[(awayteam.whoHitting+1)%2]*2;
				}
			}else{
				if(hometeam.hcondition[hometeam.whoHitting]>=80) ;
				else if(hometeam.hcondition[hometeam.whoHitting]>=60) ;
				else if(hometeam.hcondition[hometeam.whoHitting]>=40) ;
				else if(hometeam.hcondition[hometeam.whoHitting]>=20) ;

				if(hometeam.hitterlist[hometeam.whoHitting]==who) {
					adj=hometeam.hadjctrl[hometeam.whoHitting]*2;
				}else {
					adj=hometeam.hadjctrl[(hometeam.whoHitting+1)%2]*2;
				}
			}
		}
		
		if(hitterData[who].contact==2)  res=20;
		if(hitterData[who].contact==3)  res=18;
		if(hitterData[who].contact==4)  res=16;
		if(hitterData[who].contact==5)  res=14;
		if(hitterData[who].contact==6)  res=12;

		return res+adj;
	}
	
	/**
	 * Clears the counts, scores, bases and every marker used by the tutorial.
	 */
	public void resetTutorState()
	{
		int i;
		for(i=0;i<9;i++) spr_redstrike[i].setVisible(false);
		innings.strikeCount=0;
		for(i=0;i<3;i++) spr_redball[i].setVisible(false);
		innings.ballCount=0;
		spr_redout[0].setVisible(false);
		spr_redout[1].setVisible(false);
		innings.outCount=0;
		innings.hometeamScore=0;
		innings.awayteamScore=0;
		innings.hometeamBase=0;
		innings.awayteamBase=0;
		for(i=0;i<4;i++) spr_pointbase[i].setVisible(false);
	}
	
	/**
	 * Returns a slot index 0 to 3, not the pitchtype value. A slot holding -1 is never chosen, and
	 * -1 is returned when nothing qualifies or pitcher.on is false.
	 */
	public int getPitchtype()
	{
		int[] res=new int[4];
		int resCnt=0;

		// In the home run derby, slots with pitchtype 0 are preferred; any slot not -1 is the
		// fallback.
		if(innings.homerundurbyOn&&pitcher.on){
			for(int i=0;i<4;i++){
				if(pitcherData[pitcher.who].pitchtype[i]==0){
					res[resCnt]=i;
					resCnt++;
				}
			}
			if(resCnt==0){
				for(int i=0;i<4;i++){
					if(pitcherData[pitcher.who].pitchtype[i]!=-1){
						res[resCnt]=i;
						resCnt++;
					}
				}
			}
			return res[RAND(resCnt)];
		}else{
			if(config.difficulty==1){
				if(pitcher.on){ //내 투수가 던지면
					for(int i=0;i<4;i++) if(pitcherData[pitcher.who].pitchtype[i]!=-1){
						res[resCnt]=i;
						resCnt++;
					}
				}
			}else{
				if(pitcher.on){
					for(int i=0;i<4;i++) if(pitcherData[pitcher.who].pitchtype[i]!=-1){
						res[resCnt]=i;
						resCnt++;
					}
				}
			}
		}
		return resCnt>0?res[RAND(resCnt)]:-1;
	}
	
	/**
	 * judgement is 0 until the catch is judged, then 1 for a strike or 9 for a ball. The zone test
	 * allows 1 pixel beyond szoneDx and szoneDy.
	 */
	public void catchAfterJudge(float x, float y)
	{
		if(config.soundOn) mCatch.play();
		
		if(judgement==0){
			if(innings.homerundurbyOn){
				// The derby leaves judgement at 0, so no count changes here.
				return;
			}

			if(gameMode==1){
				if(x>=szoneCx-szoneDx-1&&x<=szoneCx+szoneDx+1&&y>=szoneCy-szoneDy-1&&y<=szoneCy+szoneDy+1){
					judgement=1;
				}else{
					judgement=9;
				}
				
			}else if(gameMode==2){
				if(x>=szoneCx-szoneDx-1&&x<=szoneCx+szoneDx+1&&y>=szoneCy-szoneDy-1&&y<=szoneCy+szoneDy+1){
					judgement=1;

					// 훈련모드 - 히트 처리
					if(innings.trainingOn){
						if(tutorNum==1){ // 튜토1
							// Tutorial step 1 needs the catch inside the zone shrunk by 9 pixels
							// on every side.
							if(x>=szoneCx-szoneDx-1+9&&x<=szoneCx+szoneDx+1-9&&y>=szoneCy-szoneDy-1+9&&y<=szoneCy+szoneDy+1-9){
								if(config.soundOn) mClear.play();
								tutorOk=true;
								tutorTimer=90;
								tutorNum=2;
								tutorRedraw=true;

								// The sprite is removed and rebuilt on layer 4 to switch it to
								// another texture region.
								mEngine.getScene().getLayer(4).removeEntity(spr_tutorz);
								spr_tutorz=null;
								spr_tutorz=new Sprite(0,0,mTutorPZoneRegion[1]);mEngine.getScene().getLayer(4).addEntity(spr_tutorz);spr_tutorz.setPosition(getCocosX(szoneCx,mTutorPZoneRegion[1].getWidth()),getCocosY(szoneCy,mTutorPZoneRegion[1].getHeight()));
								spr_tutorz.setVisible(false);
								
							}
						}else if(tutorNum==2){ // 튜토2
							// Step 2 succeeds only in the outer band: inside the zone but outside
							// that shrunk area.
							if(x>=szoneCx-szoneDx-1+9&&x<=szoneCx+szoneDx+1-9&&y>=szoneCy-szoneDy-1+9&&y<=szoneCy+szoneDy+1-9){
							}else{
								if(config.soundOn) mClear.play();
								tutorOk=true;
								tutorTimer=90;
								tutorNum=3;
								tutorRedraw=true;

								ptutorX=szoneCx-szoneDx+10+(RAND(35));
								ptutorY=szoneCy-szoneDy+10+(RAND(44));
								
								mEngine.getScene().getLayer(4).removeEntity(spr_tutorz);
								spr_tutorz=null;
								spr_tutorz=new Sprite(0,0,mTutorPZoneRegion[2]);mEngine.getScene().getLayer(4).addEntity(spr_tutorz);spr_tutorz.setPosition(getCocosX(ptutorX,mTutorPZoneRegion[2].getWidth()),getCocosY(ptutorY,mTutorPZoneRegion[2].getHeight()));
								spr_tutorz.setVisible(false);
							}
						}else if(tutorNum>=3&&tutorNum<=6){
							int aa1,bb1;
							aa1=Math.abs((int)(ptutorX-x));
							bb1=Math.abs((int)(ptutorY-y));
							// Steps 3 to 6 need the catch within 10 pixels of the target, with
							// pitch slot tutorNum-3, so step 3 needs slot 0 and step 6 needs slot
							// 3.
							if((float)Math.sqrt((aa1*aa1)+(bb1*bb1))<=10 && pitcher.pitchtypeI==tutorNum-3){
								if(config.soundOn) mClear.play();
								tutorOk=true;
								tutorTimer=90;
								tutorNum++;
								tutorRedraw=true;
								
								ptutorX=szoneCx-szoneDx+10+(RAND(35));
								ptutorY=szoneCy-szoneDy+10+(RAND(44));

								spr_tutorz.setPosition(getCocosX(ptutorX,mTutorPZoneRegion[2].getWidth()),getCocosY(ptutorY,mTutorPZoneRegion[2].getHeight()));
								spr_tutorz.setVisible(false);
								
								// Finishing step 6 makes the step 7. The board is cleared and the
								// method returns before any count is added.
								if(tutorNum==7){
									spr_judgeft[0].setVisible(true);
									resetTutorState();
									
									return;
								}
							}
						}
					}
					
				}else{
					judgement=9;
				}
			}
		}
		
		if(judgement==1){
			spr_judgeft[0].setVisible(true);
			continueHit=0;
			continueHomerun=0;
			if(gameMode==1){
				if(config.difficulty==2){
					spr_strikezone.setVisible(true);
				}
			
				spr_battype.setVisible(true);
				spr_checkbattype.setVisible(true);
			}

			if(innings.inningNum>0){
				if(innings.inningTurn==AWAY_ATTACK_TURN){
					if(hometeam.userCtrl){
					}else{
						
					}
				}else{
					if(hometeam.userCtrl){
						
					}else{
						
					}
				}
				// Two strikes in a row shift condition toward the pitcher and restart the streak.
				// A ball resets the streak.
				continueStrike++;
				if(continueStrike>=2){
					continueStrike=0;
					changeConditionPoint(2,20);
		    		renewInfoState();
				}
				
				// No strike is counted during gameMode 1 step 1, or in gameMode 2 before step 7.
				if(!(innings.trainingOn&&gameMode==1&&tutorNum==1) && !(innings.trainingOn&&gameMode==2&&tutorNum!=7)){
					innings.strikeCount++;
					if(innings.homerundurbyOn){
						// The derby ends the inning on the 10th strike. Strikes 1 to 9 each light
						// one of the nine markers.
						if(innings.strikeCount>=10){
							spr_ftout.setVisible(true);
							inningEnd=true;
							inningEndCount=60;

						}else{
							spr_redstrike[innings.strikeCount-1].setVisible(true);
						}
					}else{
						if(innings.strikeCount>=3){
							spr_ftout.setVisible(true);
							if(config.soundOn) m0Out2.play();
							innings.outCount++;
							
							if(innings.outCount>2){
								// 이닝 끝
								inningEnd=true;
								inningEndCount=60;
								
								// 훈련모드 - 스윙 처리
								if(innings.trainingOn&&gameMode==2){
									// In training step 7, the third out moves to step 8 and
									// cancels the inning end.
									if(tutorNum==7){
										tutorOk=true;
										tutorNum=8;
										inningEnd=false;
										tutorTimer=90;
										tutorRedraw=true;
									}
								}
								return;
								
			    			}else{

								if(continueStrike>0){
									changeConditionPoint(2,20);
						    		renewInfoState();
								}
								
								if(config.soundOn) m03Strike.play();
		    					// outCount is 1 or 2 here, which matches the two out markers.
		    					spr_redout[innings.outCount-1].setVisible(true);
		    					for(int i=0;i<9;i++) spr_redstrike[i].setVisible(false);
		    					spr_redball[0].setVisible(false);spr_redball[1].setVisible(false);spr_redball[2].setVisible(false);
		    					innings.strikeCount=0;
		    					innings.ballCount=0;
		    					continuePitch[0]=0;continuePitch[1]=0;continuePitch[2]=0;continuePitch[3]=0;
		    					pitchZone[0]=0;pitchZone[1]=0;pitchZone[2]=0;pitchZone[3]=0;
		    					
				    			// 타자 바꾸기
				    			if(!innings.trainingOn){
				    				hitterChangeOn=true;
				    				hitterChangeTimer=90;
				    			}
							}
						}else{
							spr_redstrike[innings.strikeCount-1].setVisible(true);
							
							if(config.soundOn) m0Strike1.play();
						}		
					}
				}
			}
		}else if(judgement==9){
			if(gameMode==1){
				if(config.difficulty==2){
					spr_strikezone.setVisible(true);
				}
			
				spr_battype.setVisible(true);
				spr_checkbattype.setVisible(true);
			}

			continueStrike=0;
			if(innings.inningNum>0){
				innings.ballCount++;
				// The fourth ball shows judge sprite 7 instead of a fourth ball marker; only three
				// exist.
				if(innings.ballCount>=4){
		    			spr_judgeft[7].setVisible(true);
					    if(innings.inningTurn==AWAY_ATTACK_TURN){
							if(innings.awayteamBase>=3) spr_ptft.setVisible(true);
					    }else{
							if(innings.hometeamBase>=3) spr_ptft.setVisible(true);
					    }

					if(config.soundOn) m04Ball.play();
				}else{
					spr_redball[innings.ballCount-1].setVisible(true);

					if(config.soundOn) m0Ball.play();
				}
			}
		}
		
	}
	
	
	/**
	 * Returns true only when the change was applied. A rise is refused above 80 and a drop is
	 * refused below 20, but a step that starts at the limit still goes through. With pt 20, 80
	 * rises to 100 and 20 falls to 0, so the value can reach 0 to 100.
	 */
	public boolean adjHomePCon(int who, int gpt)
	{
		boolean res=true;
		if(gpt>0){
			if(hometeam.pcondition[who]>80) res=false;
			else hometeam.pcondition[who]+=gpt;
		}else{
			if(hometeam.pcondition[who]<20) res=false;
			else hometeam.pcondition[who]+=gpt;
		}
			
		return res;
	}
	
	public boolean adjHomeHCon(int who, int gpt)
	{
		boolean res=true;
		
		if(gpt>0){
			if(hometeam.hcondition[who]>80) res=false;
			else hometeam.hcondition[who]+=gpt;
		}else{
			if(hometeam.hcondition[who]<20) res=false;
			else hometeam.hcondition[who]+=gpt;
		}
		
		return res;
	}
	public boolean adjAwayPCon(int who, int gpt)
	{
		boolean res=true;
		
		if(gpt>0){
			if(awayteam.pcondition[who]>80) res=false;
			else awayteam.pcondition[who]+=gpt;
		}else{
			if(awayteam.pcondition[who]<20) res=false;
			else awayteam.pcondition[who]+=gpt;
		}
		
		return res;
	}
	public boolean adjAwayHCon(int who, int gpt)
	{
		boolean res=true;
		
		if(gpt>0){
			if(awayteam.hcondition[who]>80) res=false;
			else awayteam.hcondition[who]+=gpt;
		}else{
			if(awayteam.hcondition[who]<20) res=false;
			else awayteam.hcondition[who]+=gpt;
		}
		
		return res;
	}
	
	// situation 2: 투수 컨디션 상승, 타자 하락  1: 투수 하락, 타자 상승
	public void changeConditionPoint(int situation,int pt)
	{
		int[] wpcon= new int[2];
		int[] whcon= new int[2];
		int i,j;
		
		// Condition never moves during training or the home run derby.
		if(innings.trainingOn || innings.homerundurbyOn) return;

		// Situation 2 raises the pitcher's condition and lowers the hitter's; situation 1 does the
		// reverse. Index 0 of wpcon and whcon is the active slot, whoPitching or whoHitting, taken
		// as 0 or 1.
		if(innings.inningTurn==AWAY_ATTACK_TURN){//1이면 home팀 투수, away팀 타자
			if(situation==2){
				if(hometeam.whoPitching==0){wpcon[0]=0; wpcon[1]=1;}
				else {wpcon[0]=1; wpcon[1]=0;}

				int gpt=pt;
				if(adjHomePCon(wpcon[0],gpt)){
					j=0;
					// j counts the pitch types that are not -1. One of the first j padjall entries
					// of the active pitcher slot is then nudged.
					for(i=0;i<4;i++) if(pitcherData[hometeam.pitcherlist[hometeam.whoPitching]].pitchtype[i]!=-1)j++;
					hometeam.padjall[wpcon[0]][RAND(j)]++;
				}

				if(awayteam.whoHitting==0){whcon[0]=0;whcon[1]=1;}
				else {whcon[0]=1; whcon[1]=0;}
				
				gpt=-pt;
				if(adjAwayHCon(whcon[0],gpt)){
					// Hitter tiers by condition: 80 or more gives power +1 and ctrl +1; 60 gives
					// power +1; 40 is neutral; 20 gives power -1; below 20 both are -1. hadjctrl
					// later adds twice its value to getHitterContact.
					if(awayteam.hcondition[whcon[0]]>=80){awayteam.hadjpower[whcon[0]]=1; awayteam.hadjctrl[whcon[0]]=1;}
					else if(awayteam.hcondition[whcon[0]]>=60){awayteam.hadjpower[whcon[0]]=1; awayteam.hadjctrl[whcon[0]]=0;}
					else if(awayteam.hcondition[whcon[0]]>=40){awayteam.hadjpower[whcon[0]]=0; awayteam.hadjctrl[whcon[0]]=0;}
					else if(awayteam.hcondition[whcon[0]]>=20){awayteam.hadjpower[whcon[0]]=-1; awayteam.hadjctrl[whcon[0]]=0;}
					else{awayteam.hadjpower[whcon[0]]=-1; awayteam.hadjctrl[whcon[0]]=-1;}
				}
			}else if(situation==1){
				if(hometeam.whoPitching==0){wpcon[0]=0; wpcon[1]=1;}
				else {wpcon[0]=1; wpcon[1]=0;}
				
				int gpt=-pt;
				if(adjHomePCon(wpcon[0],gpt)){
					j=0;
					for(i=0;i<4;i++) if(pitcherData[hometeam.pitcherlist[hometeam.whoPitching]].pitchtype[i]!=-1)j++;
					hometeam.padjall[wpcon[0]][RAND(j)]--;
				}

				if(awayteam.whoHitting==0){whcon[0]=0;whcon[1]=1;}
				else {whcon[0]=1; whcon[1]=0;}
				
				gpt=pt;
				if(adjAwayHCon(whcon[0],gpt)){
					if(awayteam.hcondition[whcon[0]]>=80){awayteam.hadjpower[whcon[0]]=1; awayteam.hadjctrl[whcon[0]]=1;}
					else if(awayteam.hcondition[whcon[0]]>=60){awayteam.hadjpower[whcon[0]]=1; awayteam.hadjctrl[whcon[0]]=0;}
					else if(awayteam.hcondition[whcon[0]]>=40){awayteam.hadjpower[whcon[0]]=0; awayteam.hadjctrl[whcon[0]]=0;}
					else if(awayteam.hcondition[whcon[0]]>=20){awayteam.hadjpower[whcon[0]]=-1; awayteam.hadjctrl[whcon[0]]=0;}
					else{awayteam.hadjpower[whcon[0]]=-1; awayteam.hadjctrl[whcon[0]]=-1;}
				}
			}
		}else{
			if(situation==2){
				if(hometeam.whoHitting==0){whcon[0]=0;whcon[1]=1;}
				else {whcon[0]=1; whcon[1]=0;}

				int gpt=-pt;
				if(adjHomeHCon(whcon[0],gpt)){
					if(hometeam.hcondition[whcon[0]]>=80){hometeam.hadjpower[whcon[0]]=1; hometeam.hadjctrl[whcon[0]]=1;}
					else if(hometeam.hcondition[whcon[0]]>=60){hometeam.hadjpower[whcon[0]]=1; hometeam.hadjctrl[whcon[0]]=0;}
					else if(hometeam.hcondition[whcon[0]]>=40){hometeam.hadjpower[whcon[0]]=0; hometeam.hadjctrl[whcon[0]]=0;}
					else if(hometeam.hcondition[whcon[0]]>=20){hometeam.hadjpower[whcon[0]]=-1; hometeam.hadjctrl[whcon[0]]=0;}
					else{hometeam.hadjpower[whcon[0]]=-1; hometeam.hadjctrl[whcon[0]]=-1;}
				}

				if(awayteam.whoPitching==0){wpcon[0]=0; wpcon[1]=1;}
				else {wpcon[0]=1; wpcon[1]=0;}
				
				gpt=pt;
				if(adjAwayPCon(wpcon[0],gpt)){
					j=0;
					for(i=0;i<4;i++) if(pitcherData[awayteam.pitcherlist[awayteam.whoPitching]].pitchtype[i]!=-1)j++;
					awayteam.padjall[wpcon[0]][RAND(j)]++;
				}
			}else if(situation==1){
				if(hometeam.whoHitting==0){whcon[0]=0;whcon[1]=1;}
				else {whcon[0]=1; whcon[1]=0;}

				int gpt=pt;
				if(adjHomeHCon(whcon[0],gpt)){
					if(hometeam.hcondition[whcon[0]]>=80){hometeam.hadjpower[whcon[0]]=1; hometeam.hadjctrl[whcon[0]]=1;}
					else if(hometeam.hcondition[whcon[0]]>=60){hometeam.hadjpower[whcon[0]]=1; hometeam.hadjctrl[whcon[0]]=0;}
					else if(hometeam.hcondition[whcon[0]]>=40){hometeam.hadjpower[whcon[0]]=0; hometeam.hadjctrl[whcon[0]]=0;}
					else if(hometeam.hcondition[whcon[0]]>=20){hometeam.hadjpower[whcon[0]]=-1; hometeam.hadjctrl[whcon[0]]=0;}
					else{hometeam.hadjpower[whcon[0]]=-1; hometeam.hadjctrl[whcon[0]]=-1;}
				}

				if(awayteam.whoPitching==0){wpcon[0]=0; wpcon[1]=1;}
				else {wpcon[0]=1; wpcon[1]=0;}
				
				gpt=-pt;
				if(adjAwayPCon(wpcon[0],gpt)){
					j=0;
					for(i=0;i<4;i++) if(pitcherData[awayteam.pitcherlist[awayteam.whoPitching]].pitchtype[i]!=-1)j++;
					awayteam.padjall[wpcon[0]][RAND(j)]--;
				}
			}
		}
	}

	

    /**
     * Mode 1 rebuilds the batter's power, contact and condition grades, the pitcher's condition,
     * the batting cursor and the two-hitter change window. Mode 2 rebuilds both conditions, the
     * pitch-selection bars and the two-pitcher change window. Any other gameMode changes nothing.
     */
    public void renewInfoState(){

    	int[] who = new int[2];
    	int[] wcon = new int[2];
    	int j,grd = 0, i;
    	int adadj = 50;
    	
    	if (gameMode == 1){
	    	j = 0;
			// Each sprite is removed from its layer before it is replaced. This keeps repeated
			// refreshes from stacking old grade sprites on the layer.
			mEngine.getScene().getLayer(9).removeEntity(spr_hpowerpt);
			spr_hpowerpt = null;
			// Power is compared against exact float values. A value such as 0.85 matches no branch
			// and leaves j at 0 from the line above, so it shows the top grade.
			if(getHitterPower(-1, hitter.who) >=1.0f) {j=0;}
			else if(getHitterPower(-1, hitter.who) == 0.9f) {j=1;}
			else if(getHitterPower(-1, hitter.who) == 0.8f) {j=2;}
			else if(getHitterPower(-1, hitter.who) == 0.7f) {j=3;}
			else if(getHitterPower(-1, hitter.who) <= 0.6f) {j=4;}

			spr_hpowerpt = new Sprite(0,0, mGradeRegion[j]);
			mEngine.getScene().getLayer(9).addEntity(spr_hpowerpt);
			// With handside 1 the hitter block is drawn at x 454; otherwise it is drawn at x 79
			// with y shifted by adadj (50).
			if(hitter.handside == HAND_RIGHT) spr_hpowerpt.setPosition(getCocosX(454,mGradeRegion[j].getWidth()),getCocosY(34,mGradeRegion[j].getHeight()));
			else spr_hpowerpt.setPosition(getCocosX(79,mGradeRegion[j].getWidth()),getCocosY(34 + adadj,mGradeRegion[j].getHeight()));
			
			mEngine.getScene().getLayer(9).removeEntity(spr_hcontactpt);
			spr_hcontactpt = null;
			// Contact grades run 0 (20 and up) to 4 (below 14). For example, contact 17 gives
			// grade 2.
			if(getHitterContact(-1, hitter.who) >= 20) {j=0;}
			else if(getHitterContact(-1, hitter.who) >= 18) {j=1;}
			else if(getHitterContact(-1, hitter.who) >= 16) {j=2;}
			else if(getHitterContact(-1, hitter.who) >= 14) {j=3;}
			else {j=4;
		}
			spr_hcontactpt = new Sprite(0,0, mGradeRegion[j]);
			mEngine.getScene().getLayer(9).addEntity(spr_hcontactpt);
			if(hitter.handside == HAND_RIGHT) spr_hcontactpt.setPosition(getCocosX(454,mGradeRegion[j].getWidth()),getCocosY(14,mGradeRegion[j].getHeight()));
			else spr_hcontactpt.setPosition(getCocosX(79,mGradeRegion[j].getWidth()),getCocosY(14 + adadj,mGradeRegion[j].getHeight()));
			
			mEngine.getScene().getLayer(9).removeEntity(spr_hcondition);
			spr_hcondition = null;
			// When inningTurn is 1, the away team's batter and the home team's pitcher are read.
			// Any other value swaps the two teams.
			if(innings.inningTurn==AWAY_ATTACK_TURN) {
				// Condition grades run 0 (80 and up) to 4 (below 20). For example, condition 55
				// gives grade 2.
				if(awayteam.hcondition[awayteam.whoHitting] >= 80) {j=0;}
				else if(awayteam.hcondition[awayteam.whoHitting] >= 60) {j=1;}
				else if(awayteam.hcondition[awayteam.whoHitting] >= 40) {j=2;}
				else if(awayteam.hcondition[awayteam.whoHitting] >= 20) {j=3;}
				else {j=4;
				}
			} else {
				if(hometeam.hcondition[hometeam.whoHitting] >= 80) {j=0;}
				else if(hometeam.hcondition[hometeam.whoHitting] >= 60) {j=1;}
				else if(hometeam.hcondition[hometeam.whoHitting] >= 40) {j=2;}
				else if(hometeam.hcondition[hometeam.whoHitting] >= 20) {j=3;}
				else {j=4;
				}
			} 
			spr_hcondition = new Sprite(0,0, mConditionRegion[j]);
			mEngine.getScene().getLayer(9).addEntity(spr_hcondition);
			if(hitter.handside == HAND_RIGHT) spr_hcondition.setPosition(getCocosX(389,mConditionRegion[j].getWidth()),getCocosY(57,mConditionRegion[j].getHeight()));
			else spr_hcondition.setPosition(getCocosX(14,mConditionRegion[j].getWidth()),getCocosY(57 + adadj,mConditionRegion[j].getHeight()));
			

			mEngine.getScene().getLayer(4).removeEntity(hitter.spr_hitmark); //타자스코어용 커서
			hitter.spr_hitmark = null;
			if(getHitterContact(-1, hitter.who) >= 20) {j=0;}
			else if(getHitterContact(-1, hitter.who) >= 18) {j=1;}
			else if(getHitterContact(-1, hitter.who) >= 16) {j=2;}
			else if(getHitterContact(-1, hitter.who) >= 14) {j=3;}
			else {j=4;
		}
			// The batting cursor is picked with the same contact grade. It goes on layer 4 and
			// starts hidden.
			hitter.spr_hitmark = new Sprite(0,0, mBatcursRegion[j]);
			mEngine.getScene().getLayer(4).addEntity(hitter.spr_hitmark);		
			hitter.spr_hitmark.setVisible(false);	
			
			mEngine.getScene().getLayer(9).removeEntity(spr_pcondition);
			spr_pcondition = null;
			if(innings.inningTurn==AWAY_ATTACK_TURN) {
				if(hometeam.pcondition[hometeam.whoPitching] >= 80) {j=0;}
				else if(hometeam.pcondition[hometeam.whoPitching] >= 60) {j=1;}
				else if(hometeam.pcondition[hometeam.whoPitching] >= 40) {j=2;}
				else if(hometeam.pcondition[hometeam.whoPitching] >= 20) {j=3;}
				else {j=4;
				}
			} else {
				if(awayteam.pcondition[awayteam.whoPitching] >= 80) {j=0;}
				else if(awayteam.pcondition[awayteam.whoPitching] >= 60) {j=1;}
				else if(awayteam.pcondition[awayteam.whoPitching] >= 40) {j=2;}
				else if(awayteam.pcondition[awayteam.whoPitching] >= 20) {j=3;}
				else {j=4;
				}
			} 
			spr_pcondition = new Sprite(0,0, mConditionRegion[j]);
			mEngine.getScene().getLayer(9).addEntity(spr_pcondition);
			// Unlike the hitter sprites, the pitcher condition gets no adadj shift on either side.
			if(hitter.handside == HAND_RIGHT) spr_pcondition.setPosition(getCocosX(389,mConditionRegion[j].getWidth()),getCocosY(274,mConditionRegion[j].getHeight()));
			else spr_pcondition.setPosition(getCocosX(14,mConditionRegion[j].getWidth()),getCocosY(274,mConditionRegion[j].getHeight()));
			
			

			
	    	// who holds player ids taken from the batting team's list, and wcon holds the team
	    	// slot (0 or 1) that indexes the condition arrays. The current batter always goes into
	    	// index 0 and the other into index 1, so the current one gets the row with no offset.
	    	if(innings.inningTurn == AWAY_ATTACK_TURN) {	
	    		if(awayteam.whoHitting == 0) {
	    			who[0] = awayteam.hitterlist[0];
	    			who[1] = awayteam.hitterlist[1];
	    			wcon[0]=0;wcon[1]=1;
	    		} else {
	    			who[0] = awayteam.hitterlist[1];
	    			who[1] = awayteam.hitterlist[0];
	    			wcon[0]=1;wcon[1]=0;
	    		}
	    	} else {
	    		if(hometeam.whoHitting == 0) {	
	    			who[0] = hometeam.hitterlist[0];
	    			who[1] = hometeam.hitterlist[1];
	    			wcon[0]=0;wcon[1]=1;
	    		} else {
	    			who[0] = hometeam.hitterlist[1];
	    			who[1] = hometeam.hitterlist[0];
	    			wcon[0]=1;wcon[1]=0;
	    		}
	    	}

	    	
			
	    	for(i = 0; i<2 ; i++){
				mEngine.getScene().getLayer(15).removeEntity(spr_pchgcondition[i]);
				spr_pchgcondition[i] = null;
				if(innings.inningTurn==AWAY_ATTACK_TURN) {
					if(awayteam.hcondition[wcon[i]] >= 80) {j=0;}
					else if(awayteam.hcondition[wcon[i]] >= 60) {j=1;}
					else if(awayteam.hcondition[wcon[i]] >= 40) {j=2;}
					else if(awayteam.hcondition[wcon[i]] >= 20) {j=3;}
					else {j=4;
					}
				} else {
					if(hometeam.hcondition[wcon[i]] >= 80) {j=0;}
					else if(hometeam.hcondition[wcon[i]] >= 60) {j=1;}
					else if(hometeam.hcondition[wcon[i]] >= 40) {j=2;}
					else if(hometeam.hcondition[wcon[i]] >= 20) {j=3;}
					else {j=4;
					}
				} 
				spr_pchgcondition[i] = new Sprite(0,0, mConditionRegion[j]);
				mEngine.getScene().getLayer(15).addEntity(spr_pchgcondition[i]);
				// Hitter change rows are 134 apart. For example, slot 1's condition sits at y
				// 297-134=163.
				spr_pchgcondition[i].setPosition(getCocosX(300,mConditionRegion[j].getWidth()),getCocosY(297-i*134,mConditionRegion[j].getHeight()));
				// Change-window sprites are created hidden; this refresh never makes them visible.
				spr_pchgcondition[i].setVisible(false);

				
				// a power value between the listed grades keeps the previous grade
				mEngine.getScene().getLayer(15).removeEntity(spr_hchgpower[i]);
				spr_hchgpower[i] = null;
				if(getHitterPower(-1, who[i]) >=1.0f) {j=0;}
				else if(getHitterPower(-1, who[i]) == 0.9f) {j=1;}
				else if(getHitterPower(-1, who[i]) == 0.8f) {j=2;}
				else if(getHitterPower(-1, who[i]) == 0.7f) {j=3;}
				else if(getHitterPower(-1, who[i]) <= 0.6f) {j=4;}
				spr_hchgpower[i] = new Sprite(0,0, mGradeRegion[j]);
				mEngine.getScene().getLayer(15).addEntity(spr_hchgpower[i]);
				spr_hchgpower[i].setPosition(getCocosX(237, mGradeRegion[j].getWidth()),getCocosY(258-i*134, mGradeRegion[j].getHeight()));
				spr_hchgpower[i].setVisible(false);

				mEngine.getScene().getLayer(15).removeEntity(spr_hchgcontact[i]);
				spr_hchgcontact[i] = null;
				if(getHitterContact(-1, who[i]) >= 20) {j=0;}
				else if(getHitterContact(-1, who[i]) >= 18) {j=1;}
				else if(getHitterContact(-1, who[i]) >= 16) {j=2;}
				else if(getHitterContact(-1, who[i]) >= 14) {j=3;}
				else {j=4;
			}
				spr_hchgcontact[i] = new Sprite(0,0, mGradeRegion[j]);
				mEngine.getScene().getLayer(15).addEntity(spr_hchgcontact[i]);
				spr_hchgcontact[i].setPosition(getCocosX(237, mGradeRegion[j].getWidth()),getCocosY(211-i*134, mGradeRegion[j].getHeight()));	
				spr_hchgcontact[i].setVisible(false);
	    	}
	
    	} else if (gameMode == 2) {
			
			mEngine.getScene().getLayer(9).removeEntity(spr_hcondition);
			spr_hcondition = null;
			if(innings.inningTurn==AWAY_ATTACK_TURN) {
				if(awayteam.hcondition[awayteam.whoHitting] >= 80) {j=0;}
				else if(awayteam.hcondition[awayteam.whoHitting] >= 60) {j=1;}
				else if(awayteam.hcondition[awayteam.whoHitting] >= 40) {j=2;}
				else if(awayteam.hcondition[awayteam.whoHitting] >= 20) {j=3;}
				else {j=4;
				}
			} else {
				if(hometeam.hcondition[hometeam.whoHitting] >= 80) {j=0;}
				else if(hometeam.hcondition[hometeam.whoHitting] >= 60) {j=1;}
				else if(hometeam.hcondition[hometeam.whoHitting] >= 40) {j=2;}
				else if(hometeam.hcondition[hometeam.whoHitting] >= 20) {j=3;}
				else {j=4;
				}
			} 
			spr_hcondition = new Sprite(0,0, mConditionRegion[j]);
			mEngine.getScene().getLayer(9).addEntity(spr_hcondition);
			// In mode 2 the hitter condition has one fixed position regardless of handside.
			spr_hcondition.setPosition(getCocosX(393,mConditionRegion[j].getWidth()),getCocosY(18,mConditionRegion[j].getHeight()));
			

			
			mEngine.getScene().getLayer(9).removeEntity(spr_pcondition);
			spr_pcondition = null;
			if(innings.inningTurn==AWAY_ATTACK_TURN) {
				if(hometeam.pcondition[hometeam.whoPitching] >= 80) {j=0;}
				else if(hometeam.pcondition[hometeam.whoPitching] >= 60) {j=1;}
				else if(hometeam.pcondition[hometeam.whoPitching] >= 40) {j=2;}
				else if(hometeam.pcondition[hometeam.whoPitching] >= 20) {j=3;}
				else {j=4;
				}
			} else {
				if(awayteam.pcondition[awayteam.whoPitching] >= 80) {j=0;}
				else if(awayteam.pcondition[awayteam.whoPitching] >= 60) {j=1;}
				else if(awayteam.pcondition[awayteam.whoPitching] >= 40) {j=2;}
				else if(awayteam.pcondition[awayteam.whoPitching] >= 20) {j=3;}
				else {j=4;
				}
			} 
			spr_pcondition = new Sprite(0,0, mConditionRegion[j]);
			mEngine.getScene().getLayer(9).addEntity(spr_pcondition);
			spr_pcondition.setPosition(getCocosX(18,mConditionRegion[j].getWidth()),getCocosY(18 + adadj,mConditionRegion[j].getHeight()));


			for (i = 0; i < 4; i++){

				// A pitch slot of -1 is skipped entirely. Its three sprites are neither removed
				// nor rebuilt, so whatever an earlier refresh left there stays.
				if(pitcherData[pitcher.who].pitchtype[i] != -1){

					mEngine.getScene().getLayer(11).removeEntity(spr_pselspdbar[i]);
					spr_pselspdbar[i] = null;
					// Speed and movement grades only reach index 3, so the fifth grade region is
					// never used for pitch bars. For example, speed 65 gives grade 1 and movement
					// 25 gives grade 1.
					if(getPitchSpd(-1,1.0f, pitcher.who, i) >= 80) {j=0;}
					else if(getPitchSpd(-1,1.0f, pitcher.who, i) >= 60) {j=1;}
					else if(getPitchSpd(-1,1.0f, pitcher.who, i) >= 40) {j=2;}
					else if(getPitchSpd(-1,1.0f, pitcher.who, i) < 40) {j=3;
					}
					spr_pselspdbar[i] = new Sprite(0,0, mGradeRegion[j]);
					mEngine.getScene().getLayer(11).addEntity(spr_pselspdbar[i]);
					// The four pitch slots form a 2x2 grid: i%2 picks the column and i/2 picks the
					// row. For example, slot 3 lands at x 219+79=298, y 225-78=147.
					spr_pselspdbar[i].setPosition(getCocosX(219+(i%2)*79, mGradeRegion[j].getWidth()), getCocosY(225-(i/2)*78, mGradeRegion[j].getHeight()));
					spr_pselspdbar[i].setVisible(false);

					mEngine.getScene().getLayer(11).removeEntity(spr_pselmovbar[i]);
					spr_pselmovbar[i] = null;
					if(getPitchMov(-1,1.0f, pitcher.who, i) >= 30) {j=0;}
					else if(getPitchMov(-1,1.0f, pitcher.who, i) >= 20) {j=1;}
					else if(getPitchMov(-1,1.0f, pitcher.who, i) >= 10) {j=2;}
					else if(getPitchMov(-1,1.0f, pitcher.who, i) < 10) {j=3;
					}
					spr_pselmovbar[i] = new Sprite(0,0, mGradeRegion[j]);
					mEngine.getScene().getLayer(11).addEntity(spr_pselmovbar[i]);
					spr_pselmovbar[i].setPosition(getCocosX(219+(i%2)*79, mGradeRegion[j].getWidth()), getCocosY(206-(i/2)*78, mGradeRegion[j].getHeight()));			
					spr_pselmovbar[i].setVisible(false);
					
					// a control value outside 2..5 keeps the movement grade
					mEngine.getScene().getLayer(11).removeEntity(spr_pselctrl[i]);
					spr_pselctrl[i] = null;
					if(getPitchCtrl(-1, pitcher.who, i) == 2) {j=0;}
					else if(getPitchCtrl(-1, pitcher.who, i) == 3) {j=1;}
					else if(getPitchCtrl(-1, pitcher.who, i) == 4) {j=2;}
					else if(getPitchCtrl(-1, pitcher.who, i) == 5) {j=3;
					}
					spr_pselctrl[i] = new Sprite(0,0, mGradeRegion[j]);
					mEngine.getScene().getLayer(11).addEntity(spr_pselctrl[i]);
					spr_pselctrl[i].setPosition(getCocosX(219+(i%2)*79, mGradeRegion[j].getWidth()),getCocosY(187-(i/2)*78, mGradeRegion[j].getHeight()));
					spr_pselctrl[i].setVisible(false);

				} 
			}
	    	// Same ordering as the batter lists: the current pitcher goes into index 0, whose rows
	    	// have no offset.
	    	if(innings.inningTurn == AWAY_ATTACK_TURN) {
	    		if(hometeam.whoPitching == 0) {
	    			who[0] = hometeam.pitcherlist[0];
	    			who[1] = hometeam.pitcherlist[1];
	    			wcon[0]=0;wcon[1]=1;
	    		} else {
	    			who[0] = hometeam.pitcherlist[1];
	    			who[1] = hometeam.pitcherlist[0];
	    			wcon[0]=1;wcon[1]=0;
	    		}
	    	} else {
	    		if(awayteam.whoPitching == 0) {
	    			who[0] = awayteam.pitcherlist[0];
	    			who[1] = awayteam.pitcherlist[1];
	    			wcon[0]=0;wcon[1]=1;
	    		} else {
	    			who[0] = awayteam.pitcherlist[1];
	    			who[1] = awayteam.pitcherlist[0];
	    			wcon[0]=1;wcon[1]=0;
	    		}
	    	}

	    	
			
	    	for(i = 0; i < 2; i++){
				mEngine.getScene().getLayer(15).removeEntity(spr_pchgcondition[i]);
				spr_pchgcondition[i] = null;
				if(innings.inningTurn==AWAY_ATTACK_TURN) {
					if(hometeam.pcondition[wcon[i]] >= 80) {j=0;}
					else if(hometeam.pcondition[wcon[i]] >= 60) {j=1;}
					else if(hometeam.pcondition[wcon[i]] >= 40) {j=2;}
					else if(hometeam.pcondition[wcon[i]] >= 20) {j=3;}
					else {j=4;
					}
				} else {
					if(awayteam.pcondition[wcon[i]] >= 80) {j=0;}
					else if(awayteam.pcondition[wcon[i]] >= 60) {j=1;}
					else if(awayteam.pcondition[wcon[i]] >= 40) {j=2;}
					else if(awayteam.pcondition[wcon[i]] >= 20) {j=3;}
					else {j=4;
					}
				} 

				spr_pchgcondition[i] = new Sprite(0,0, mConditionRegion[j]);
				mEngine.getScene().getLayer(15).addEntity(spr_pchgcondition[i]);
				// Pitcher change rows step by 133, not the 134 used for hitters.
				spr_pchgcondition[i].setPosition(getCocosX(300,mConditionRegion[j].getWidth()),getCocosY(296-i*133, mConditionRegion[j].getHeight()));

				spr_pchgcondition[i].setVisible(false);
						
				// The loop reuses j as the pitch-type index, so grades in this block go into grd.
				// Writing a grade into j here would change which pitch types the loop visits.
				for (j = 0; j < 4; j++){

					if(pitcherData[who[i]].pitchtype[j] != -1){

						mEngine.getScene().getLayer(15).removeEntity(spr_pchgspdbar[i][j]);
						spr_pchgspdbar[i][j] = null;
						if(getPitchSpd(-1,1.0f, who[i], j) >= 80) {grd = 0;}
						else if(getPitchSpd(-1,1.0f, who[i], j) >= 60) {grd = 1;}
						else if(getPitchSpd(-1,1.0f, who[i], j) >= 40) {grd = 2;}
						else if(getPitchSpd(-1,1.0f, who[i], j) < 40) {grd = 3;
						}
						spr_pchgspdbar[i][j] = new Sprite(0,0, mGradeRegion[grd]);
						mEngine.getScene().getLayer(15).addEntity(spr_pchgspdbar[i][j]);
						// Each pitch type is a 24 px row inside its 133 px slot. For example,
						// pitch 2 of slot 1 sits at y 271-48-133=90.
						spr_pchgspdbar[i][j].setPosition(getCocosX(188+ 0,mGradeRegion[grd].getWidth()),getCocosY(271-j*24-i*133, mGradeRegion[grd].getHeight()));
						spr_pchgspdbar[i][j].setVisible(false);

						mEngine.getScene().getLayer(15).removeEntity(spr_pchgmovbar[i][j]);
						spr_pchgmovbar[i][j] = null;
						if(getPitchMov(-1,1.0f, who[i], j) >= 30) {grd = 0;}
						else if(getPitchMov(-1,1.0f, who[i], j) >= 20) {grd = 1;}
						else if(getPitchMov(-1,1.0f, who[i], j) >= 10) {grd = 2;}
						else if(getPitchMov(-1,1.0f, who[i], j) < 10) {grd = 3;
						}
						spr_pchgmovbar[i][j] = new Sprite(0,0, mGradeRegion[grd]);
						mEngine.getScene().getLayer(15).addEntity(spr_pchgmovbar[i][j]);
						spr_pchgmovbar[i][j].setPosition(getCocosX(246+ 0,mGradeRegion[grd].getWidth()),getCocosY(271-j*24-i*133, mGradeRegion[grd].getHeight()));		
						spr_pchgmovbar[i][j].setVisible(false);
						
						// a control value outside 2..5 keeps the movement grade
						mEngine.getScene().getLayer(15).removeEntity(spr_pchgctrl[i][j]);
						spr_pchgctrl[i][j] = null;
						if(getPitchCtrl(-1, who[i], j) == 2) {grd = 0;}
						else if(getPitchCtrl(-1, who[i], j) == 3) {grd = 1;}
						else if(getPitchCtrl(-1, who[i], j) == 4) {grd = 2;}
						else if(getPitchCtrl(-1, who[i], j) == 5) {grd = 3;
						}
						spr_pchgctrl[i][j] = new Sprite(0,0, mGradeRegion[grd]);
						mEngine.getScene().getLayer(15).addEntity(spr_pchgctrl[i][j]);
						spr_pchgctrl[i][j].setPosition(getCocosX(301+ 0,mGradeRegion[grd].getWidth()),getCocosY(271-j*24-i*133, mGradeRegion[grd].getHeight()));
						spr_pchgctrl[i][j].setVisible(false);

					}
				}
	    	}

    	}

    }

			
	public void ccTouchesBegan(final float pX, final float pY) {

		CGPoint location = new CGPoint();

		location.x = pX;
		location.y = pY;

		// Any active timer, tutorial step, overlay or end state swallows the touch, so no swing or
		// pitch can start underneath a window.
		if(playballTimer > 0 || (innings.trainingOn && tutorNum < 1) || inningEnd || tutorOk || minihelpOn || hitterChangeOn || comChangePitcherOn || endOfHomerunderby)
			return;

		//타격 모드
		if(gameMode == 1) {
			// The lower-left corner (x <= 40, y >= 280) toggles the hitter change window; it is
			// disabled in field mode and in the home run derby.
			if(location.x <= 40 && location.y >= 280 && !fieldModeOn && !innings.homerundurbyOn) {
				if(config.soundOn)mBtn1.play();
				if (!changeOn) {
		    		changeOn = true;
		    		showChangeHitterWin(true);
		        } else {
		        	changeOn = false;
		    		showChangeHitterWin(false);	        	
		        }
		    } else if(!changeOn){		    	    
		    	if(hitter.on && hitter.state == ST_HITTER_READY) {
		    		boolean ttmm = false;
		    		
		    		//버튼 클릭
		    		if(location.x>163&&location.x<240&&location.y>185&&location.y<290) {
		    			hitterbatType = 2;
				    	spr_checkbattype.setPosition(getCocosX(200,mCheckRegion.getWidth()), getCocosY(250,mCheckRegion.getHeight()));
			    		ttmm = true;
		    		} else if(location.x>240&&location.x<316&&location.y>185&&location.y<290) {
		    			hitterbatType = 1;
				    	spr_checkbattype.setPosition(getCocosX(279,mCheckRegion.getWidth()), getCocosY(250,mCheckRegion.getHeight()));
			    		ttmm = true;
		    		}
		    				    		
		    		// Tapping a bat-type button only switches the type; it does not start the
		    		// swing.
		    		if(ttmm) return;
		    		
		    		// State 2 marks a drag in progress; ccTouchesMoved only moves the marker in
		    		// this state, measuring from the touch point saved below.
		    		hitter.state = ST_HITTER_AIMING;
		    		
		    		hitter.mouCX = location.x;
		    		hitter.mouCY = location.y;
		    		
		    		if(hitterbatType == 2) {
			    		hitter.spr_hitmark.setVisible(true);
			    		hitter.spr_hitmark.setPosition(getCocosX(szoneCx, (int)hitter.spr_hitmark.getWidth()), getCocosY(szoneCy, (int)hitter.spr_hitmark.getHeight()));
		    		} else {
		    			if(innings.inningTurn == AWAY_ATTACK_TURN) {
			    			// A batter whose condition is above 80 gets a power mark 20% larger.
			    			if(awayteam.hcondition[awayteam.whoHitting] > 80) {
			    				hitter.spr_powermark.setScale(1.2f);
			    			} else {
			    				hitter.spr_powermark.setScale(1.0f);
			    			}
		    			} else {
			    			if(hometeam.hcondition[hometeam.whoHitting] > 80) {
			    				hitter.spr_powermark.setScale(1.2f);
			    			} else {
			    				hitter.spr_powermark.setScale(1.0f);
			    			}		    				
		    			}
				    	hitter.spr_powermark.setVisible(true);
				    	hitter.spr_powermark.setPosition(getCocosX(szoneCx,mPowerbatcurRegion.getWidth()), getCocosY(szoneCy,mPowerbatcurRegion.getHeight()));
		    		}
		    		
		    		hitter.x = hitter.Cx;
		    		hitter.y = hitter.Cy;

		    		// The touch also advances a waiting pitcher (state 2) into state 5 and hides
		    		// the zone and bat-type sprites.
		    		if(pitcher.state == ST_PITCHER_READY) {
		    			pitcher.state = ST_PITCHER_WINDUP;
		    			pitcher.actNum = 0;
		    			pitcher.actCount = 30;
				    	if(config.difficulty==2) spr_strikezone.setVisible(false);
		    			spr_battype.setVisible(false);
		    			spr_checkbattype.setVisible(false);
		    		}
		    		// Clears the previous pitch's result text before the new swing is judged.
		    		for(int i=0;i<8;i++) spr_judgeft[i].setVisible(false);
		    		spr_ptft.setVisible(false);
		    		spr_ftout.setVisible(false);
		    		judgement = 0;
			        hittingJudge = 0;
	    			hittingJudgeTimer = -1;
		    		
		    		//볼넷 처리
		    		if(innings.inningNum>0&&innings.ballCount>=4) {
		    			for(int i=0;i<3;i++) spr_redball[i].setVisible(false);
		    			innings.ballCount=0;
		    			for(int i=0;i<9;i++) spr_redstrike[i].setVisible(false);
		    			innings.strikeCount=0;
		    			
		    			continuePitch[0] = 0;
		    			continuePitch[1] = 0;
		    			continuePitch[2] = 0;
		    			continuePitch[3] = 0;
		    			
		    	        pitchZone[0] = 0;
		    	        pitchZone[1] = 0;
		    	        pitchZone[2] = 0;
		    	        pitchZone[3] = 0;
		    			
		    			if(innings.inningTurn == AWAY_ATTACK_TURN) {
		    				innings.awayteamBase++;
		    				// Past three bases a run scores and the counter restarts at 0. For
		    				// example, base 3 plus a walk gives 4, so the score rises by 1 and the
		    				// base becomes 0. Both inning point tallies rise together.
		    				if(innings.awayteamBase > 3) {
		    					innings.awayteamScore++;
		    					innings.awayteamBase = 0;
		    					inningGetPoint++;
		    					inningLosePoint++;
		    				}
		        			// Lights one sprite per occupied base; a base count of 2 shows sprites
		        			// 0 and 1.
		        			for (int i=0;i<4;i++) {
		        				if(innings.awayteamBase>i)
		        					spr_pointbase[i].setVisible(true);
		        				else
		        					spr_pointbase[i].setVisible(false);
		        			}
		    			} else if(innings.inningTurn == HOME_ATTACK_TURN) {
		    				innings.hometeamBase++;
		    				if(innings.hometeamBase > 3) {
		    					innings.hometeamScore++;
		    					innings.hometeamBase = 0;
		    					inningGetPoint++;
		    					inningLosePoint++;
		    				}
		        			for (int i=0;i<4;i++) {
		        				if(innings.hometeamBase>i)
		        					spr_pointbase[i].setVisible(true);
		        				else
		        					spr_pointbase[i].setVisible(false);
		        			}		    				
		    			}
		    		}
		    	}
		    }
		//투구 모드
		} else if(gameMode == 2) {
			if(location.x <= 40 && location.y >= 280 && !fieldModeOn) {
				if(config.soundOn)mBtn1.play();
				if (!changeOn) {
		    		changeOn = true;
		    		showChangePitcherWin(true);
		        } else {
		        	changeOn = false;
		    		showChangePitcherWin(false);	        	
		        }
		    } else if(!changeOn){		    	    
		    	if(pitcher.on && pitcher.state == ST_PITCHER_READY) {
		    		pitcher.state = ST_PITCHER_AIMING;
		    		
		    		pitcher.mouCX = location.x;
		    		pitcher.mouCY = location.y;

		    		pitcher.spr_balltarget.setVisible(true);
		    		pitcher.spr_balltarget.setPosition(getCocosX(szoneCx, mBatballCurRegion.getWidth()), getCocosY(szoneCy, mBatballCurRegion.getHeight()));

		    	}
		    }			
		}
	}

	public void ccTouchesMoved(final float pX, final float pY) {
		
		CGPoint location = new CGPoint();

		location.x = pX;
		location.y = pY;
		
		// Unlike the touch-down guard, this one also checks changeOn, so drags are ignored while
		// the change window is open.
		if(playballTimer > 0 || (innings.trainingOn && tutorNum < 1) || inningEnd || tutorOk || minihelpOn || changeOn || hitterChangeOn || comChangePitcherOn || endOfHomerunderby)
			return;
		
		//타격 모드
		if(gameMode == 1) {
			if(hitter.on && hitter.state == ST_HITTER_AIMING) {
				
				// The marker sits at the zone centre plus the drag offset, clamped to centre ±
				// Dx/Dy. With centre 100, Dx 30 and a drag of +50, it is clamped to 130.
				float hax = szoneCx + location.x - hitter.mouCX;
				float hay = szoneCy + location.y - hitter.mouCY;
				
		        if(hax > szoneCx + szoneDx) hax = szoneCx + szoneDx;
		        if(hax < szoneCx - szoneDx) hax = szoneCx - szoneDx;
		        if(hay > szoneCy + szoneDy) hay = szoneCy + szoneDy;
		        if(hay < szoneCy - szoneDy) hay = szoneCy - szoneDy;
		        
		        // Only the horizontal offset moves the hitter; hay moves only the marker.
		        hitter.x = hitter.Cx + hax - szoneCx;
		        
		        if(hitterbatType == 2)
		        	hitter.spr_hitmark.setPosition(getCocosX((int)hax, (int)hitter.spr_hitmark.getWidth()), getCocosY((int)hay, (int)hitter.spr_hitmark.getHeight()));
		        else
		        	hitter.spr_powermark.setPosition(getCocosX((int)hax, mPowerbatcurRegion.getWidth()), getCocosY((int)hay, mPowerbatcurRegion.getHeight()));
		        
			}
			
		//투구 모드
		} else if(gameMode == 2) {
			if(pitcher.on && pitcher.state == ST_PITCHER_AIMING) {
				
				float hax = szoneCx + location.x - pitcher.mouCX;
				float hay = szoneCy + location.y - pitcher.mouCY;
				
		        // The pitch target may go 15 px beyond the hitter's limits on each side, so balls
		        // can be aimed outside the zone.
		        if(hax > szoneCx + szoneDx + 15) hax = szoneCx + szoneDx + 15;
		        if(hax < szoneCx - szoneDx - 15) hax = szoneCx - szoneDx - 15;
		        if(hay > szoneCy + szoneDy + 15) hay = szoneCy + szoneDy + 15;
		        if(hay < szoneCy - szoneDy - 15) hay = szoneCy - szoneDy - 15;

		        pitcher.spr_balltarget.setPosition(getCocosX((int)hax, mBatballCurRegion.getWidth()), getCocosY((int)hay, mBatballCurRegion.getHeight()));
				
			}			
			
		}
	}

	
	/**
	 * Handles a touch release; nothing reacts while playballTimer is above 0. The branches form a
	 * priority chain, so only the first matching state gets the touch.
	 */
	public void ccTouchesEnded(float x, float y) {
		final CGPoint location = new CGPoint();
		location.x = x;
		location.y = y;

		if (playballTimer <= 0) {

			// Tutorial pages advance with tutorNum counting up to 1. Batting starts at -2 (pages 1
			// and 2), pitching at -3 (pages 1 to 3). Reaching 1 ends this branch because the guard
			// needs tutorNum < 1.
			if (innings.trainingOn == true && tutorNum < 1) {

				if (config.soundOn == true)
					this.mBtn1.play();

				if (gameMode == 1) {
					if (tutorNum == -2) {
						// The current page is removed from layer 15 before the next one is added,
						// so only one tutorial sprite is ever on the layer.
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialBatRegion[1]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = -1;
						tutorRedraw = true;
					} else if (tutorNum == -1) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialBatRegion[2]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = 0;
						tutorRedraw = true;
					} else if (tutorNum == 0) {
						// The last step shows spr_tutorwin instead of another page.
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutorwin.setVisible(true);
						tutorNum = 1;
						tutorRedraw = true;
					}
				} else {
					if (tutorNum == -3) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialPitchRegion[1]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = -2;
						tutorRedraw = true;
					} else if (tutorNum == -2) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialPitchRegion[2]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = -1;
						tutorRedraw = true;
					} else if (tutorNum == -1) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutor = new Sprite(0, 0, this.mTutorialPitchRegion[3]);
						mEngine.getScene().getLayer(15).addEntity(spr_tutor);
						tutorNum = 0;
						tutorRedraw = true;
					} else if (tutorNum == 0) {
						mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
						spr_tutor = null;
						spr_tutorwin.setVisible(true);
						tutorNum = 1;
						tutorRedraw = true;
					}
				}

			}

			else if (minihelpOn) { // 연습경기 미니 힌트버튼

				if (config.soundOn == true)
					this.mBtn1.play();

				mEngine.getScene().getLayer(15).removeEntity(spr_tutor);
				spr_tutor = null;

				minihelpOn = false;

				spr_ftplayball = new Sprite(0, 0, this.mPlayballRegion);
				mEngine.getScene().getLayer(17).addEntity(spr_ftplayball);

				// Touches are ignored again until playballTimer drops back to 0 or below.
				playballTimer = 90;

				if (config.soundOn == true)
					mPlayball.play();

			} else if (endOfHomerunderby == true) {

				if (config.soundOn == true)
					this.mBtn1.play();

				scheduleWhat = 1;
				GameplayStepReturn = false;
			}
			else if (inningEnd) {
			}
			else if (tutorOk) {
			}

			else if (hitterChangeOn == true) {
			}
			else if (comChangePitcherOn == true)
			{
			}
			else if (changeOn == true) { // 선수교체버튼
				if (this.gameMode == 1) {
					if ((location.x >= 348 && location.x <= 445)
							&& (location.y >= 174 && location.y <= 225)) {
						boolean trainingOn = innings.trainingOn;
						if (trainingOn == false) {
							if (config.soundOn == true) {
								this.mBtn1.play();
							}
							this.changeOn = false;
							this.showChangeHitterWin(false);
							// The batting side is the one inningTurn names: turn 1 toggles the
							// away team, as the automatic change does.
							if (innings.inningTurn == AWAY_ATTACK_TURN) {
								if (awayteam.whoHitting == 0)
									awayteam.whoHitting = 1;
								else
									awayteam.whoHitting = 0;
							} else {
								if (hometeam.whoHitting == 0)
									hometeam.whoHitting = 1;
								else
									hometeam.whoHitting = 0;
							}
							this.changeWhat = HITTER_CHANGE;
							GameplayStepReturn = false;
							scheduleWhat = 4;
						}
					}
					if (location.x >= 348 && location.x <= 460
							&& location.y >= 92 && location.y <= 143) { // 닫기
						if (config.soundOn == true) {
							this.mBtn1.play();
						}

						this.changeOn = false;
						this.showChangeHitterWin(false);

					}
				} else if (this.gameMode == 2) {
					if (location.x >= 348 && location.x <= 460
							&& location.y >= 217 && location.y <= 276
							&& innings.trainingOn == false) {
						if (config.soundOn == true) {
							this.mBtn1.play();
						}
						this.changeOn = false;
						this.showChangePitcherWin(false);
						// The pitching side is the opposite of inningTurn, so turn 1 toggles the
						// home team. whoPitching only flips between 0 and 1.
						if (innings.inningTurn == AWAY_ATTACK_TURN) {
							if (hometeam.whoPitching == 0)
								hometeam.whoPitching = 1;
							else
								hometeam.whoPitching = 0;
						} else {
							if (awayteam.whoPitching == 0)
								awayteam.whoPitching = 1;
							else
								awayteam.whoPitching = 0;
						}
						this.changeWhat = PITCHER_CHANGE;
						GameplayStepReturn = false;
						scheduleWhat = 4;
					}
					if (location.x >= 348 && location.x <= 460
							&& location.y >= 92 && location.y <= 143) { // 닫기
						if (config.soundOn == true) {
							this.mBtn1.play();
						}
						this.changeOn = false;
						this.showChangePitcherWin(false);

					}
				}
			}
			else {
				if (this.gameMode == 1) {
					if (hitter.on && hitter.state == ST_HITTER_AIMING) { // 스윙
						// Moves the swing point by the drag offset from mouCX/mouCY and keeps it
						// inside the zone. Example: szoneCx 240, szoneDx 40, mouCX 200, x 300
						// gives 340, clamped to 280.
						float hax = szoneCx + location.x - hitter.mouCX;
						float hay = szoneCy + location.y - hitter.mouCY;
						if (hax > (szoneCx + szoneDx))
							hax = szoneCx + szoneDx;
						if (hax < (szoneCx - szoneDx))
							hax = szoneCx - szoneDx;
						if (hay > (szoneCy + szoneDy))
							hay = szoneCy + szoneDy;
						if (hay < (szoneCy - szoneDy))
							hay = szoneCy - szoneDy;

						hitter.x = hitter.Cx + hax - szoneCx;
						hitter.hitX = hax;
						hitter.hitY = hay;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);

						for (int i = 0; i < hitter.spr_ready_cnt; i++)
							hitter.spr_ready[i].setVisible(false);

						hitter.state = ST_HITTER_SWING;
						hitter.actNum = 0;
						hitter.actCount = 1;
						hitter.spr[hitter.actNum].setVisible(true);

						judgement = 1; // 타격판정시작

					}
				} else if (this.gameMode == 2) {

					if (pitcher.on) {
						if (pitcher.state == ST_PITCHER_SELPITCHTYPE && gameTimer > 3) {

							// 구종선택창에서 선택
							if (location.x >= 160 && location.x < 240
									&& location.y > 169 && location.y <= 247
									&& pitcherData[pitcher.who].pitchtype[0] != -1) {

								pitcher.pitchtypeI = 0;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[0];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 0);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 0);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 0);
							}

							if (location.x >= 240 && location.x < 319
									&& location.y > 169 && location.y <= 247
									&& pitcherData[pitcher.who].pitchtype[1] != -1) {

								pitcher.pitchtypeI = 1;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[1];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 1);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 1);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 1);
							}

							if (location.x >= 160 && location.x < 240
									&& location.y > 94 && location.y <= 169
									&& pitcherData[pitcher.who].pitchtype[2] != -1) {

								pitcher.pitchtypeI = 2;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[2];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 2);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 2);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 2);
							}

							if (location.x >= 240 && location.x < 319
									&& location.y > 94 && location.y <= 169
									&& pitcherData[pitcher.who].pitchtype[3] != -1) {

								pitcher.pitchtypeI = 3;
								pitcher.pitchtype = pitcherData[pitcher.who].pitchtype[3];

								// 구위
								pitcher.pitchtypeMov = getPitchMov(-1, 1,
										pitcher.who, 3);

								// 구속
								pitcher.pitchtypeSpd = getPitchSpd(-1, 1,
										pitcher.who, 3);

								// 제구
								pitcher.pitchtypeCtrl = getPitchCtrl(-1,
										pitcher.who, 3);
							}

							if (pitcher.pitchtype != -1) {

								if (config.soundOn == true)
									this.mBtn1.play();

								// The chosen type's streak goes up by 1 and the others go down by
								// 1, floored at 0. Example: [2,1,0,0] with slot 1 chosen becomes
								// [1,2,0,0].
								for (int i = 0; i < 4; i++) {
									if (i == pitcher.pitchtypeI) {
										continuePitch[pitcher.pitchtypeI] += 1;
									}
									else {
										continuePitch[i]--;
										if (continuePitch[i] < 0)
											continuePitch[i] = 0;
									}

								}

								// The limits match the accuracy bands used when the ball is
								// thrown. A control below 2 leaves the previous limit in place.
								if (pitcher.pitchtypeCtrl == 2)
									pitcher.accuracyLimit = 0.06f; // 투구정확도
								else if (pitcher.pitchtypeCtrl == 3)
									pitcher.accuracyLimit = 0.081f;
								else if (pitcher.pitchtypeCtrl == 4)
									pitcher.accuracyLimit = 0.15f;
								else if (pitcher.pitchtypeCtrl >= 5)
									pitcher.accuracyLimit = 0.31f;

								pitcher.state = ST_PITCHER_READY;
								spr_pselwin
										.setVisible(false);

								for (int i = 0; i < 4; i++) {
									pitcher.pitchtype_txt[i].setVisible(false);
									if (pitcherData[pitcher.who].pitchtype[i] != -1) {
										spr_pselspdbar[i].setVisible(false);
										spr_pselmovbar[i]
												.setVisible(false);
										spr_pselctrl[i]
												.setVisible(false);
									}
								}

								// 판정글자 숨김
								for (int i = 0; i < 8; i++) {
									spr_judgeft[i].setVisible(false);
								}
								spr_ptft.setVisible(false);
								spr_ftout.setVisible(false);

								judgement = 0; // 판정시킬타이밍
								hittingJudge = 0; // 판정글자처리
								hittingJudgeTimer = -1;

								if (innings.inningNum > 0)
								{
									// A ball count of 4 is settled when the next pitch is chosen.
									// The count and the pitch histories reset, and the batting
									// team gets one more base.
									if (innings.ballCount >= 4) {
										for (int i = 0; i < 3; i++)
											spr_redball[i].setVisible(false);
										for (int i = 0; i < 9; i++)
											spr_redstrike[i].setVisible(false);

										innings.strikeCount = 0;
										innings.ballCount = 0;
										continuePitch[0] = 0;
										continuePitch[1] = 0;
										continuePitch[2] = 0;
										continuePitch[3] = 0;
										pitchZone[0] = 0;
										pitchZone[1] = 0;
										pitchZone[2] = 0;
										pitchZone[3] = 0;

										if (innings.inningTurn == AWAY_ATTACK_TURN) {
											innings.awayteamBase++;
											// A fourth base scores a run and sets the base counter
											// back to 0. The point goes into both inningGetPoint
											// and inningLosePoint.
											if (innings.awayteamBase > 3) {
												innings.awayteamScore++;
												innings.awayteamBase = 0;
												inningGetPoint++;
												inningLosePoint++;

											}
											// Lights the first N base markers, where N is the
											// current base count.
											for (int i = 0; i < 4; i++)
											{
												if (innings.awayteamBase > i)
													spr_pointbase[i]
															.setVisible(true);
												else
													spr_pointbase[i]
															.setVisible(false);
											}
										} else if (innings.inningTurn == HOME_ATTACK_TURN) {
											innings.hometeamBase++;
											if (innings.hometeamBase > 3) {
												innings.hometeamScore++;
												innings.hometeamBase = 0;
												inningGetPoint++;
												inningLosePoint++;
											}
											for (int i = 0; i < 4; i++)
											{
												if (innings.hometeamBase > i)
													spr_pointbase[i]
															.setVisible(true);
												else
													spr_pointbase[i]
															.setVisible(false);
											}

										}
									}
								}
							}

						} else if (pitcher.state == ST_PITCHER_AIMING) {

							float hax = szoneCx + location.x - pitcher.mouCX;
							float hay = szoneCy + location.y - pitcher.mouCY;
							// The aim may go up to 15 px past the zone on each side, so deliberate
							// balls are possible.
							if (hax > (szoneCx + szoneDx + 15))
								hax = szoneCx + szoneDx + 15;
							if (hax < (szoneCx - szoneDx - 15))
								hax = szoneCx - szoneDx - 15;
							if (hay > (szoneCy + szoneDy + 15))
								hay = szoneCy + szoneDy + 15;
							if (hay < (szoneCy - szoneDy - 15))
								hay = szoneCy - szoneDy - 15;

							pitcher.spr_balltarget
									.setPosition(
											(getCocosX((int) hax, mBatballCurRegion
													.getWidth())),
											(getCocosY((int) hay, mBatballCurRegion
													.getHeight())));
							pitcher.pitX = hax;
							pitcher.pitY = hay;
							pitcher.state = ST_PITCHER_CONTROL;// 정확도스캔
							pitcher.accuracy = 1;
							pitcher.accuracyDir = -1;
							pitcher.spr_pitchcircle.setVisible(true);
							pitcher.spr_pitchcircle
									.setPosition(
											(getCocosX(
													(int) hax,
													mPitchcircleStartRegion
															.getWidth())),
											(getCocosY(
													(int) hay,
													mPitchcircleStartRegion
															.getHeight())));

							// The guess uses the pitch history before this pitch is added. It must
							// stay above the pitchZone update.
							if (pitchZone[0] <= 1 && pitchZone[1] <= 1
									&& pitchZone[2] <= 1 && pitchZone[3] <= 1)
								hitter.guessPos = RAND(4) + 0;

							else if (pitchZone[0] >= 2 || pitchZone[1] >= 2) {
								// After repeated pitches to one half, the batter guesses that half
								// with a chance of pitchZone*20 percent. Example: 3 in a row gives
								// 60%, otherwise the guess is any of the 4 spots.
								if (pitchZone[0] * 20 > RAND(100))
									hitter.guessPos = RAND(2) + 0;
								else
									hitter.guessPos = RAND(4) + 0;
							} else if (pitchZone[2] >= 2 || pitchZone[3] >= 2) {
								if (pitchZone[2] * 20 > RAND(100))
									hitter.guessPos = RAND(2) + 2;
								else
									hitter.guessPos = RAND(4) + 0;
							}

							// pitchZone counts consecutive pitches to the left half (0,1) or the
							// right half (2,3), and the other half resets.
							if (pitcher.pitX <= szoneCx) {
								pitchZone[0] += 1;
								pitchZone[1] += 1;
								pitchZone[2] = 0;
								pitchZone[3] = 0;
							} else {
								pitchZone[0] = 0;
								pitchZone[1] = 0;
								pitchZone[2] += 1;
								pitchZone[3] += 1;
							}

						} else if (pitcher.state == ST_PITCHER_CONTROL) {// 공던짐

							pitcher.state = ST_PITCHER_WINDUP;
							pitcher.actNum = 0;
							pitcher.actCount = 3;
							pitcher.spr[pitcher.actNum].setVisible(true);

							// The bands map the scanned accuracy to checks 1 (best) to 5. The
							// index into spr_checkfont is accuracyCheck - 1.
							if (pitcher.accuracy >= 0.06f
									&& pitcher.accuracy <= 0.081f) {
								pitcher.accuracyCheck = 1; // 확인스프라이트 위한
								if (innings.trainingOn == false) {
									// A special pitch needs the best band, a non-training game,
									// and a pitcher condition of 80 or more. Turn 1 means the home
									// team is pitching.
									if (innings.inningTurn == AWAY_ATTACK_TURN) {
										if (hometeam.pcondition[hometeam.whoPitching] >= 80) {
											speffectOn = true;
											speffectTimer = 0; // 타이머 0으로 리셋
											sppitchOn = true;
											if (config.soundOn == true)
												this.m0Sp_effect.play();
										}
									} else {
										if (awayteam.pcondition[awayteam.whoPitching] >= 80) {
											speffectOn = true;
											speffectTimer = 0; // 타이머 0으로 리셋
											sppitchOn = true;
											if (config.soundOn == true)
												this.m0Sp_effect.play();
										}
									}
								}
							} else if (pitcher.accuracy > 0.081f
									&& pitcher.accuracy <= 0.15f)
								pitcher.accuracyCheck = 2;
							else if (pitcher.accuracy > 0.15f
									&& pitcher.accuracy <= 0.31f)
								pitcher.accuracyCheck = 3;
							else if (pitcher.accuracy > 0.31f
									&& pitcher.accuracy <= 0.6f)
								pitcher.accuracyCheck = 4;
							else if (pitcher.accuracy > 0.6f)
								pitcher.accuracyCheck = 5;

							pitcher.spr_checkfont[pitcher.accuracyCheck - 1]
									.setVisible(true);

							float aa = 0;
							aa = pitcher.accuracy;
							// The scatter radius is 61 * accuracy, with the best band fixed at
							// 0.01. Example: accuracy 0.2 gives a radius of 12.2 px.
							if (pitcher.accuracyCheck == 1) {
								aa = 0.01f;
							} else {
								aa = 61 * aa;
							}
							// The two angles are drawn separately, so the offset is not on one
							// circle. Each axis moves by at most aa.
							float ai = ((float) Math.cos(RAND(360) * 3.14159f / 180)
									* aa) + pitcher.pitX;
							float aj = ((float) Math
									.sin((RAND(360) + 180) * 3.14159f / 180) * aa)
									+ pitcher.pitY;

							pitcher.pitX = ai;
							pitcher.pitY = aj;

							// The worst band replaces the scatter. The ball either lands within 5
							// px of the zone centre or goes 15 px outside the zone edge on the
							// side set by hitter.handside. Difficulty 1 gives the centre 40% of
							// the time outside training, otherwise training always goes outside.
							if (pitcher.accuracyCheck == 5) {

								if (config.difficulty == 1) {

									if (RAND(100) < 40 && !innings.trainingOn) {
										pitcher.pitX = szoneCx - 5 + RAND(10);
										pitcher.pitY = szoneCy - 5 + RAND(10);
									}
									else {
										if (hitter.handside == HAND_LEFT)
											pitcher.pitX = szoneCx + szoneDx
													+ 15;
										else
											pitcher.pitX = szoneCx - szoneDx
													- 15;
										pitcher.pitY = szoneCy - szoneDy - 10
												+ RAND(szoneDy * 2 + 20);
									}
								}
								else {
									if (RAND(100) > 50 || innings.trainingOn) {
										if (hitter.handside == HAND_LEFT)
											pitcher.pitX = szoneCx + szoneDx
													+ 15;
										else
											pitcher.pitX = szoneCx - szoneDx
													- 15;
										pitcher.pitY = szoneCy - szoneDy - 10
												+ RAND(szoneDy * 2 + 20);
									}
									else {
										pitcher.pitX = szoneCx - 5 + RAND(10);
										pitcher.pitY = szoneCy - 5 + RAND(10);
									}
								}

								// The wild pitch always uses type 0 with fixed movement, speed and
								// control.
								pitcher.pitchtype = 0;
								pitcher.pitchtypeMov = 5;
								pitcher.pitchtypeSpd = (float) 10;
								pitcher.pitchtypeCtrl = 5;

							}
							pitcher.spr_pitchcircle.setVisible(false);
						}
					}
				}
			}
		}
	}


	public void FieldModeProcess() {
		CGPoint p1 = new CGPoint();
		CGPoint p2 = new CGPoint();
		CGPoint p3 = new CGPoint();
		CGPoint p4 = new CGPoint();

		if (hittingJudgeTimer >= 0) {
			hittingJudgeTimer--;
			if (hittingJudgeTimer <= 0) {
				// Leaving the field view hides the flight sprites and brings back the pitching
				// scene; the bat type controls return only in game mode 1.
				hittingJudgeTimer = -1;

				fieldModeOn = false;

				spr_hittedball.setVisible(false);
				spr_hittedshadow.setVisible(false);
				spr_fieldhitter.setVisible(false);
				spr_fieldpitcher.setVisible(false);
				spr_field.setVisible(false);

				spr_scene.setVisible(true);
				spr_strikezone.setVisible(true);
				if (gameMode == 1) {
					spr_battype.setVisible(true);
					spr_checkbattype.setVisible(true);
				}

				renewInfoState();
			}
		} else {
			// move the hit ball along a Bezier curve for its current flight state
			if (hittedballState == 4) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (hittedballDx - hittedballSx) / 2.0f;
				p2.y = hittedballSy
						+ (hittedballDy - hittedballSy) * 4.0f / 2.0f;
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				// The frame step sets the flight length: at 2.4 per call, a hittedFrameMax of 60
				// takes 25 calls.
				hittedFrame += 2.4f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			} else if (hittedballState == 1) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (hittedballDx - hittedballSx) / 2.0f;
				// (Dy - Sy) * 2 / 2 puts the control point's y at Dy. States 4 and 5 use twice
				// this offset, which gives a higher arc.
				p2.y = hittedballSy
						+ (hittedballDy - hittedballSy) * 2.0f / 2.0f;
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 4.8f;
				if (hittedFrame >= hittedFrameMax) {
					// the ball bounces: start a second, shorter flight
					float aang = 216.0f + 113.0f * pitcher.ballDx / 480.0f;
					int aa = Math.abs((int) (p3.x - 300));
					int bb = Math.abs((int) (p3.y - 41));
					float tt = (float) Math.sqrt(aa * aa + bb * bb);
					// Bounce length grows with distance from home plate: a distance of 0 gives 34
					// and 183 gives 54.
					float hhlong = 34.0f + 20.0f * tt / 183.0f;
					hittedballState = 2;
					float hhkx = (float) Math.cos(3.14159f * aang / 180.0f)
							* hhlong + p4.x;
					// sin(180 + a) equals -sin(a), so hhky grows whenever sin(aang) is negative,
					// which holds across the 216 to 329 range.
					float hhky = (float) Math.sin((180.0f + aang) * 3.14159f
							/ 180.0f)
							* hhlong + p4.y;
					// Restart from p4, the last drawn point (taken before the frame step), so the
					// ball does not jump when the second flight begins.
					hittedballSx = p4.x;
					hittedballSy = p4.y;
					hittedballDx = hhkx;
					hittedballDy = hhky;
					hittedFrame = 0;
					hittedFrameMax = 60.0f;
				}
			} else if (hittedballState == 2) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (hittedballDx - hittedballSx) / 2.0f;
				p2.y = hittedballSy
						+ (hittedballDy - hittedballSy) * 2.0f / 2.0f;
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 3.0f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			} else if (hittedballState == 3) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				// With the control point at the midpoint, the quadratic curve is a straight line
				// at constant speed.
				p2.x = (hittedballSx + hittedballDx) / 2.0f;
				p2.y = (hittedballSy + hittedballDy) / 2.0f;
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 2.8f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			} else if (hittedballState == 5) {
				p1.x = hittedballSx;
				p1.y = hittedballSy;
				p2.x = hittedballSx
						+ (hittedballDx - hittedballSx) / 2.0f;
				p2.y = hittedballSy
						+ (hittedballDy - hittedballSy) * 4.0f / 2.0f;
				p3.x = hittedballDx;
				p3.y = hittedballDy;
				p4 = getBezier(p1, p2, p3, hittedFrame / hittedFrameMax);
				hittedFrame += 2.4f;
				if (hittedFrame >= hittedFrameMax) {
					hittingJudgeTimer = 90;
				}
			}
			if (fieldModeOn) {
				// The ball sprite moves by the change in curve position, so prevp4 must be updated
				// after each use or the next delta is wrong.
				hballpx += p4.x - prevp4x;
				hballpy += p4.y - prevp4y;
				// The shadow runs straight from start to target at the same fraction of the
				// flight, giving the ground track under the arc.
				hballshx = hittedballSx + (hittedballDx - hittedballSx)
						* hittedFrame / hittedFrameMax
						- scrSx;
				hballshy = hittedballSy + (hittedballDy - hittedballSy)
						* hittedFrame / hittedFrameMax + scrSy
						- screenSize.y / 2;
				spr_hittedball.setPosition(
						getCocosX((int) hballpx, mHittedballRegion.getWidth()),
						getCocosY((int) hballpy,
								mHittedballRegion.getHeight()));
				spr_hittedshadow.setPosition(
						getCocosX((int) hballshx,
								mHittedshadowRegion.getWidth()),
						getCocosY((int) hballshy,
								mHittedshadowRegion.getHeight()));
				prevp4x = p4.x;
				prevp4y = p4.y;

				spr_fieldhitter.setPosition(
						getCocosX((int) fhitterx,
								(int) spr_fieldhitter.getWidth()),
						getCocosY((int) fhittery,
								(int) spr_fieldhitter.getHeight()));
				spr_fieldpitcher.setPosition(
						getCocosX((int) fpitcherx,
								(int) spr_fieldpitcher.getWidth()),
						getCocosY((int) fpitchery,
								(int) spr_fieldpitcher.getHeight()));

				// y is flipped against the map height before the screen is re-centred on the ball.
				adjScreenPos(hballpx, mapSize.y - hballpy);
				adjObjectPos();
			}
			// the ball has landed: judge the hit by its distance from home plate
			if (hittingJudgeTimer == 90) {
				int aa = Math.abs((int) (p3.x - 300));
				int bb = Math.abs((int) (p3.y - 41));
				float tt = (float) Math.sqrt(aa * aa + bb * bb);
				continueStrike = 0;
				// State 5 is a foul whatever the distance.
				if (hittedballState == 5) {
					hittingJudge = 7;
				} else if (tt <= getInfieldLong(hittingAngle)) {
					hittingJudge = 2;
				} else if (tt <= getInfieldLong(hittingAngle) * 1.22f) {
					hittingJudge = 3;
				} else if (tt <= getInfieldLong(hittingAngle) * 1.42f) {
					hittingJudge = 4;
				} else if (tt < getHHLong(hittingAngle)) {
					hittingJudge = 5;
				} else {
					hittingJudge = 6;
				}

				// In home run derby only a home run counts. Any other landing is a strike and the
				// tenth ends the inning, so strikes 1 to 9 match the nine strike sprites.
				if (this.innings.homerundurbyOn) {
					if (hittingJudge == 6) {
						spr_judgeft[5].setVisible(true);
						if (config.soundOn)	mHomerun.play();
						this.innings.homerunCount++;
					} else {
						this.innings.strikeCount++;
						if (this.innings.strikeCount >= 10) {
							inningEnd = true;
							inningEndCount = 60;
						} else {
							spr_redstrike[this.innings.strikeCount - 1]
									.setVisible(true);
						}
					}
				} else {
					if (hittingJudge >= 3 && hittingJudge <= 5) {
						continueHomerun = 0;
						continueHit++;
						// The threshold is 1, so every hit resets the counter at once and applies
						// changeConditionPoint(1, 20).
						if (continueHit >= 1) {
							continueHit = 0;
							changeConditionPoint(1, 20);
							renewInfoState();
							if (gameMode == 1 && comChangedPitcher == false) {
								// In turn 1 the away team bats, so the home pitcher is checked.
								// Three hits in a row while the fielding pitcher's condition is
								// under 20 schedule a computer pitcher change in 60 calls; a hit
								// at condition 20 or more resets the run.
								if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
									if (hometeam.pcondition[hometeam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								} else {
									if (awayteam.pcondition[awayteam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								}
							}
						}
					}
					if (hittingJudge == 2) {
						spr_judgeft[1].setVisible(true);
						spr_ftout.setVisible(true);
						if (config.soundOn) m0Infield.play();
						// Outs, strikes, bases and runs only count when inningNum is above 0.
						if (this.innings.inningNum > 0) {
							continueHit = 0;
							continueHomerun = 0;

							this.innings.outCount++;
							if (this.innings.outCount <= 2) {
								spr_redout[this.innings.outCount - 1]
										.setVisible(true);
								for (int x = 0; x < 9; x++) {
									spr_redstrike[x].setVisible(false);
								}
								spr_redball[0].setVisible(false);
								spr_redball[1].setVisible(false);
								spr_redball[2].setVisible(false);

								this.innings.strikeCount = 0;
								this.innings.ballCount = 0;
								continuePitch[0] = 0;
								continuePitch[1] = 0;
								continuePitch[2] = 0;
								continuePitch[3] = 0;
								pitchZone[0] = 0;
								pitchZone[1] = 0;
								pitchZone[2] = 0;
								pitchZone[3] = 0;
								if (!this.innings.trainingOn) {
									hitterChangeOn = true;
									hitterChangeTimer = 90;
									// The early return skips the tutorial checks and the base
									// sprite refresh below. The next hitter takes over after 90
									// calls.
									return;
								}
							} else {
								inningEnd = true;
								inningEndCount = 60;
								// Tutorial step 7 clears on the third out instead of ending the
								// inning.
								if (this.innings.trainingOn && gameMode == 2
										&& tutorNum == 7) {
									tutorOk = true;
									tutorNum = 8;
									inningEnd = false;
									tutorTimer = 90;
									tutorRedraw = true;
								}
							}
						}
					} else if (hittingJudge == 7) {
						spr_judgeft[6].setVisible(true);
						if (config.soundOn)	m0Foul.play();
						if (this.innings.inningNum > 0) {
							continueHit = 0;
							continueHomerun = 0;

							this.innings.strikeCount++;
							// A foul never makes the third strike: a count of 3 is stepped back to
							// 2.
							if (this.innings.strikeCount >= 3) {
								this.innings.strikeCount--;
							} else {
								spr_redstrike[this.innings.strikeCount - 1]
										.setVisible(true);
							}
						}
					} else if (hittingJudge == 3) {
						spr_judgeft[2].setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) m1ru.play();
						} else {
							if (config.soundOn) mEnmhit.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
								this.innings.awayteamBase++;
								if (this.innings.awayteamBase > 3) {
									this.innings.awayteamScore++;
									this.innings.awayteamBase = 0;
									spr_ptft.setVisible(true);
									inningGetPoint++;
									inningLosePoint++;
								}
							} else {
								if (this.innings.inningTurn == HOME_ATTACK_TURN) {
									this.innings.hometeamBase++;
									if (this.innings.hometeamBase > 3) {
										this.innings.hometeamScore++;
										this.innings.hometeamBase = 0;
										spr_ptft.setVisible(true);
										inningGetPoint++;
										inningLosePoint++;
									}
								}
							}
						}
					} else if (hittingJudge == 4) {
						spr_judgeft[3].setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) m2ru.play();
						} else {
							if (config.soundOn) mEnmhit.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
								// Bases are one counter, not a set of runners. Each hit adds its
								// bases, and a total over 3 scores exactly one run and drops by 4;
								// for example, 3 + 2 = 5 gives one run and leaves 1.
								this.innings.awayteamBase += 2;
								if (this.innings.awayteamBase > 3) {
									this.innings.awayteamScore++;
									this.innings.awayteamBase -= 4;
									spr_ptft.setVisible(true);
									inningGetPoint++;
									inningLosePoint++;
								}
							} else {
								if (this.innings.inningTurn == HOME_ATTACK_TURN) {
									this.innings.hometeamBase += 2;
									if (this.innings.hometeamBase > 3) {
										this.innings.hometeamScore++;
										this.innings.hometeamBase -= 4;
										spr_ptft.setVisible(true);
										inningGetPoint++;
										inningLosePoint++;
									}
								}
							}
						}
					} else if (hittingJudge == 5) {
						spr_judgeft[4].setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) m3ru.play();
						} else {
							if (config.soundOn) mEnmhit.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
								this.innings.awayteamBase += 3;
								if (this.innings.awayteamBase > 3) {
									this.innings.awayteamScore++;
									this.innings.awayteamBase -= 4;
									spr_ptft.setVisible(true);
									inningGetPoint++;
									inningLosePoint++;
								}
							} else {
								if (this.innings.inningTurn == HOME_ATTACK_TURN) {
									this.innings.hometeamBase += 3;
									if (this.innings.hometeamBase > 3) {
										this.innings.hometeamScore++;
										this.innings.hometeamBase -= 4;
										spr_ptft.setVisible(true);
										inningGetPoint++;
										inningLosePoint++;
									}
								}
							}
						}
					} else if (hittingJudge == 6) {
						continueHit = 0;
						spr_judgeft[5].setVisible(true);
						spr_ptft.setVisible(true);
						if (gameMode == 1) {
							if (config.soundOn) mHomerun.play();
						} else {
							if (config.soundOn) mEnmhomerun.play();
						}
						this.innings.strikeCount = 0;
						this.innings.ballCount = 0;
						continuePitch[0] = 0;
						continuePitch[1] = 0;
						continuePitch[2] = 0;
						continuePitch[3] = 0;
						pitchZone[0] = 0;
						pitchZone[1] = 0;
						pitchZone[2] = 0;
						pitchZone[3] = 0;
						for (int x = 0; x < 9; x++) {
							spr_redstrike[x].setVisible(false);
						}
						spr_redball[0].setVisible(false);
						spr_redball[1].setVisible(false);
						spr_redball[2].setVisible(false);

						if (this.innings.inningNum > 0) {
							if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
								// A home run scores one run and leaves the base counter unchanged.
								this.innings.awayteamScore++;
								inningGetPoint++;
								inningLosePoint++;
							} else {
								if (this.innings.inningTurn == HOME_ATTACK_TURN) {
									this.innings.hometeamScore++;
									inningGetPoint++;
									inningLosePoint++;
								}
							}
						}
						continueHomerun++;
						if (continueHomerun >= 1) {
							continueHomerun = 0;
							changeConditionPoint(1, 20);
							renewInfoState();
							if (gameMode == 1 && comChangedPitcher == false) {
								if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
									if (hometeam.pcondition[hometeam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								} else {
									if (awayteam.pcondition[awayteam.whoPitching] < 20) {
										comPanicHitCount++;
										if (comPanicHitCount >= 3) {
											comChangePitcherOn = true;
											comChangePitcherTimer = 60;
										}
									} else {
										comPanicHitCount = 0;
									}
								}
							}
						}						
						if (this.innings.trainingOn && gameMode == 1
								&& tutorNum == 3) {
							resetTutorState();
							tutorNum = 4;

							tutorOk = true;
							tutorTimer = 90;
							tutorRedraw = true;
							if (config.soundOn) mClear.play();
						}
					}

					// Step 1 clears on any hit from one base to a home run, while step 3 above
					// needs a home run. Step 3 moves to 4 before this check, so both never clear
					// on the same landing.
					if (this.innings.trainingOn && gameMode == 1
							&& tutorNum == 1) {
						if (hittingJudge >= 3 && hittingJudge <= 6) {
							resetTutorState();
							tutorNum = 2;

							tutorOk = true;
							tutorTimer = 90;
							tutorRedraw = true;
							if (config.soundOn) mClear.play();
						}
					}

					// A base counter of n lights the first n of the four base sprites.
					if (this.innings.inningTurn == AWAY_ATTACK_TURN) {
						for (int x = 0; x < 4; x++) {
							if (this.innings.awayteamBase > x) {
								spr_pointbase[x].setVisible(true);
							} else {
								spr_pointbase[x].setVisible(false);
							}
						}
					} else {
						for (int x = 0; x < 4; x++) {
							if (this.innings.hometeamBase > x) {
								spr_pointbase[x].setVisible(true);
							} else {
								spr_pointbase[x].setVisible(false);
							}
						}
					}
				}
			}
		}
	}

	
	/**
	 * One tick of the batting screen: tutorial text, hitter animation and the contact judgment,
	 * the pitcher's delivery and release, ball flight, and the switch to the field view after a
	 * batted ball.
	 */
	public void HitterModeProcess() {
		int i;
		CGPoint p1, p2, p3, p4;
		
		p1 = new CGPoint();
		p2 = new CGPoint();
		p3 = new CGPoint();
		
		int whatT, nszoneT, pitchT;
		float startT, hangT, bbangT, mov, hhlong, hhkx, hhky;
		if(innings.trainingOn) {
			// Once the hitter leaves state 1, the tutorial window gives way to the one-line hint
			// in tutor_txt[2].
			if(hitter.state > ST_HITTER_READY) {
				// Hiding a visible window marks the text for redraw, so the step switch below
				// rewrites the one-line hint instead of the window text.
				if(spr_tutorwin.isVisible()) {
					tutorRedraw = true;
				}
				spr_tutorwin.setVisible(false);
				tutor_txt[0].setVisible(false);
				tutor_txt[1].setVisible(false);
				tutor_txt[2].setVisible(true);
			}
			//Tutorial Message
			switch(tutorNum) {
				// Each step shows either the one-line hint or the window text, depending on
				// whether the window is visible. tutorRedraw ensures setText runs only once per
				// change.
				case 1: // Must Hitting
					if(tutorRedraw) {
						if(!spr_tutorwin.isVisible()) {
							tutor_txt[2].setText("Make a hit!");
						}
						else {
							tutor_txt[0].setText("First,");
							tutor_txt[1].setText("Make a hit!");
						}
						tutorRedraw = false;
					}
					break;
				case 2: // One Point
					if(tutorRedraw) {
						if(tutorOk) {
							if(tutorRetry) {
								tutor_txt[0].setText("Try again!");
								tutor_txt[1].setText(" ");
							}
							else {
								tutor_txt[0].setText("Good!");
								tutor_txt[1].setText(" ");
							}
						}
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Make one point before 3 out!");
							}
							else {
								tutor_txt[0].setText("Second,");
								tutor_txt[1].setText("Make one point before 3 out!");
							}
						}
						tutorRedraw = false;
					}
					break;
				case 3: // One Homerun
					if(tutorRedraw) {
						if(tutorOk) {
							if(tutorRetry) {
								tutor_txt[0].setText("Try again!");
								tutor_txt[1].setText(" ");
							}
							else {
								tutor_txt[0].setText("Nice!");
								tutor_txt[1].setText(" ");
							}
						}
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Make a homerun before 3 out!");
							}
							else {
								tutor_txt[0].setText("Third,");
								tutor_txt[1].setText("Make a homerun before 3 out!");
							}
						}
						tutorRedraw = false;
					}
					break;
				case 4: // Three Points
					if(tutorRedraw) {
						if(tutorOk) {
							if(tutorRetry) {
								tutor_txt[0].setText("Try again!");
								tutor_txt[1].setText(" ");
							}
							else {
								tutor_txt[0].setText("Perfect!");
								tutor_txt[1].setText(" ");
							}
						}
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Make 3 points before 3 out!");
							}
							else {
								tutor_txt[0].setText("Last,");
								tutor_txt[1].setText("Make 3 points before 3 out!");
							}
						}
						tutorRedraw = false;
					}
					break;
				case 5: // Complete
					if(tutorRedraw) {
						tutor_txt[0].setText("Wow, good job!");
						tutor_txt[1].setText("You completed hitting training!");
						tutorRedraw = false;
					}
					break;
				default:
					break;
			}
			// While a tutorial result is showing, the window stays up and tutorTimer counts down
			// once per tick. At zero the text is redrawn, a retry resets the tutorial state, and
			// step 5 ends training.
			if(tutorOk) {
				spr_tutorwin.setVisible(true);
				tutor_txt[0].setVisible(true);
				tutor_txt[1].setVisible(true);
				tutor_txt[2].setVisible(false);
				tutorTimer--;
				if(tutorTimer <= 0) {
					tutorRedraw = true;
					tutorOk = false;
					tutorTimer = 0;
					if(tutorRetry) {
						tutorRetry = false;
						resetTutorState();
					}
					// Returns before any hitter or pitcher update for this tick once training is
					// complete.
					if(tutorNum == 5) {
						trainingClear = true;
						GameplayStepReturn = false;
						scheduleWhat = 3;
						return;
					}
				}
			}
		}

		if(hitter.on) {
			// ready
			if(hitter.state == ST_HITTER_READY || hitter.state == ST_HITTER_AIMING) {
				for(i = 0; i < hitter.spr_ready_cnt; i++) {
					hitter.spr_ready[i].setPosition(getCocosX((int)hitter.x, (int)hitter.spr_ready[i].getWidth()), 
							getCocosY((int)hitter.y, (int)hitter.spr_ready[i].getHeight()));
				}
				// The ready animation advances every 3 ticks and stops at frame 6. spr_ready needs
				// at least 7 entries.
				if(hitter.actNum < 6) {
					hitter.actCount--;
					if(hitter.actCount == 0) {
						// hide current ready
						hitter.spr_ready[hitter.actNum].setVisible(false);
						// show displayed ready
						hitter.actNum++;
						hitter.actCount = 3;
						hitter.spr_ready[hitter.actNum].setVisible(true);
					}
				}
			}
			// hitter hit screen draw
			if(hitter.state == ST_HITTER_SWING) {
				for(i = 0; i < hitter.spr_cnt; i++) {
					hitter.spr[i].setPosition(getCocosX((int)hitter.x, (int)hitter.spr[i].getWidth()), 
							getCocosY((int)hitter.y, (int)hitter.spr[i].getHeight()));
				}
				// baseball bat
				hitter.spr_bat.setPosition(hitter.batX + hitter.x - hitter.Cx, hitter.batY);
				// Swing frames advance one per tick. After the last swing frame the hitter returns
				// to ready state 1 at frame 0.
				hitter.actCount--;
				if(hitter.actCount == 0) {
					// hide current hitter screen
					for(i = 0; i < hitter.spr_cnt; i++) {
						hitter.spr[i].setVisible(false);
					}
					// show displayed hitter screen
					hitter.actNum++;
					hitter.actCount = 1;
					// swing complete
					if(hitter.actNum >= hitter.spr_swing_cnt) {
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.actNum = 0;
						hitter.actCount = 1;
						hitter.spr_ready[hitter.actNum].setVisible(true);
						hitter.state = ST_HITTER_READY;
					} else {
						// Frame 6 of the swing is the single contact frame. The bat sprite appears
						// and the ball is judged once per swing, here and nowhere else.
						if(hitter.actNum == 6) {
							hitter.spr_bat.setVisible(true);
							
							// bat angle from hit height
							if(hitter.handside == HAND_RIGHT) {
								// Bat tilt follows hit height around y = 127. The sign flips with
								// batting side, and the result is clamped to -30..20 degrees.
								// Example: handside 1 with hitY 100 gives 27, which clamps to 20.
								hangT = 127.0f - hitter.hitY;
							}
							else {
								hangT = hitter.hitY - 127.0f;
							}
							
							if(hangT < -30.0f) hangT = -30.0f;
							if(hangT > 20.0f) hangT = 20.0f;
							
							hitter.spr_bat.setRotation(hangT);
							
							// ballstate -1 means no pitch is in the air, so a swing then only
							// animates and plays no sound.
							if(pitcher.ballstate != ST_BALL_NONE) {
								// calculate bat ranges
								p1.x = pitcher.ballSx;
								p1.y = pitcher.ballSy;
								if(pitcher.ballstate == ST_BALL_STRAIGHT) { // straight
									p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
									p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
								}
								else if(pitcher.ballstate == ST_BALL_FORK) { // curve
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
								}
								else if(pitcher.ballstate == ST_BALL_CUTTER) { // off speed pitch
									p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
									p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
								}
								else if(pitcher.ballstate == ST_BALL_SLIDER) { // knuckle curve
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
								}
								else if(pitcher.ballstate == ST_BALL_2SEAM) { // slider
									p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
									p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
								}
								else if(pitcher.ballstate == ST_BALL_CHANGEUP) { // sinker
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
								}
								else if(pitcher.ballstate == ST_BALL_CURVE) { // circle change
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) * 2 / 3.0f;
								}
								else if(pitcher.ballstate == ST_BALL_SINKER) { // screw
									p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
									p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
								}
								p3.x = pitcher.ballDx;
								p3.y = pitcher.ballDy;
								// Contact is judged at t = 0.75 on the same Bezier the flight step
								// draws. The spr_balltarget marker sits at this point too. The
								// ratio is always 0.75 for a nonzero ballFrameMax. The p2 formulas
								// above must stay identical to the per-pitch flight branches
								// below, or the judged point and the drawn target drift apart.
								p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
								// check bat and pitcher's ball ranges
								whatT = Math.abs((int)(p4.x - hitter.hitX));
								nszoneT = Math.abs((int)(p4.y - hitter.hitY));
								startT = (float)Math.sqrt(whatT * whatT + nszoneT * nszoneT);
								mov = 0.0f;
								whatT = 0;
								// Contact radius in pixels. Bat type 2 uses the batter's contact
								// rating plus 6. Any other bat uses 5, or 8 when the current
								// batter's condition is above 80. inningTurn 1 reads the away
								// team's batter and every other value reads the home team's.
								if(hitterbatType == 2) {
									nszoneT = getHitterContact(-1, hitter.who) + 6;
								}
								else {
									nszoneT = 5;
									if(innings.inningTurn == AWAY_ATTACK_TURN) {
										if(awayteam.hcondition[awayteam.whoHitting] > 80) {
											nszoneT = 8;
										}
									}
									else {
										if(hometeam.hcondition[hometeam.whoHitting] > 80) {
											nszoneT = 8;
										}
									}
								}
								if(nszoneT >= startT) {
									bbangT = 0.0f;
									// Timing window around the 3/4 point. For straight, slider and
									// off-speed pitches, contact counts when ballFrame lies
									// between 12 frames before and 24 frames after that point.
									// Other pitches allow 12 frames either side. Example:
									// ballFrameMax 140 puts the point at 105, so a straight pitch
									// accepts ballFrame 93 to 129 and a curve accepts 93 to 117.
									if(pitcher.ballstate == ST_BALL_2SEAM || pitcher.ballstate == ST_BALL_STRAIGHT || pitcher.ballstate == ST_BALL_CUTTER) {
										// straight, slider, off speed
										if(pitcher.ballFrame - 24 <= pitcher.ballFrameMax * 3.0f / 4.0f && 
												pitcher.ballFrame + 12 >= pitcher.ballFrameMax * 3.0f / 4.0f) {
											bbangT = 1.0f;
										}
									}
									else {
										if(pitcher.ballFrame - 12 <= pitcher.ballFrameMax * 3.0f / 4.0f && 
												pitcher.ballFrame + 12 >= pitcher.ballFrameMax * 3.0f / 4.0f) {
											bbangT = 1.0f;
										}
									}
									if(bbangT > 0.0f) {
										// A ball within 4 px of the hit mark adds 15, both to the
										// chance of making a hit and to the chance of a deep hit.
										if(startT <= 4.0f) {
											mov = 15.0f;
										}
										// The hit roll must beat the pitch movement rating plus
										// 11, minus the centering bonus. Every RAND call draws a
										// fresh number, so the three rolls below are independent.
										if(RAND(100) > getPitchMov(-1, 1.0f, pitcher.who, pitcher.pitchtypeI) + 11 - mov) {
											//HIT
											if(RAND(100) < getHitterPower(-1, hitter.who) * 60.0f - getPitchSpd(-1, 1.0f, pitcher.who, pitcher.pitchtypeI) / 4.2f + mov) {
												whatT = 1; // deep hit
											} else if(RAND(100) < getHitterContact(-1, hitter.who) * 4 - getPitchMov(-1, 1.0f, pitcher.who, pitcher.pitchtypeI) / 3.0f) {
												whatT = 2; // normal hit
											} else {
												whatT = 3; // bunt hit
											}
										}
										else {
											//No Hit
											whatT = 4;
										}

										// Bat type overrides the roll. Type 1 promotes normal hits
										// to deep hits and leaves bunts and misses alone. All
										// other types demote a deep hit to a normal hit, so only
										// bat type 1 can ever produce whatT 1.
										if(hitterbatType == 1) { // bat type 1: every hit becomes a deep hit
											if(whatT <= 2) {
												whatT = 1;
											}
										}
										else { // otherwise, no deep hit
											if(whatT == 1) {
												whatT = 2;
											}
										}

										if(whatT == 1) { // deep hit
											if(config.soundOn) {
												// Wood Sound
												mWoodbat.play();
											}
											spr_bang.setVisible(true);
											
											pitcher.ballstate = ST_BALL_HITTED;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											// Order matters here. shadowSy is frozen at its
											// current interpolated height using the old ballFrame
											// and old shadowDy, so it must run before shadowDy and
											// ballFrame are overwritten below. The same holds in
											// the normal hit, bunt and foul branches.
											pitcher.shadowSy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
											pitcher.shadowDy = 163.0f;
											// Horizontal spread comes from swing timing: every
											// frame away from the 3/4 point moves the target 20
											// px. Example: ballFrameMax 140 (point at 105) and
											// ballFrame 100 give 240 - 5*20 = 140. The result is
											// clamped to 0..480.
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(pitcher.ballDx > 480.0f) pitcher.ballDx = 480.0f;
											if(pitcher.ballDx < 0.0f) pitcher.ballDx = 0.0f;
											pitcher.ballDy = 320.0f;
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameMax = 10.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											hittingAngle = 220.0f + 109.0f * pitcher.ballDx / 480.0f;
											hhlong = getHHLong(hittingAngle);
											hhlong *= (70.0f + (20.0f + RAND(40)) * getHitterPower(-1, hitter.who)) / 100.0f;
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedballState = 4;
											hittedFrame = 0.0f;
											hittedFrameMax = 150.0f;
										} else if(whatT == 2) { // normal hit
											if(config.soundOn) {
												// Hit Sound
												mHit1.play();
											}
											pitcher.ballstate = ST_BALL_HITTED;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											pitcher.shadowSy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
											pitcher.shadowDy = 163.0f;
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(pitcher.ballDx > 480.0f) pitcher.ballDx = 480.0f;
											if(pitcher.ballDx < 0.0f) pitcher.ballDx = 0.0f;
											pitcher.ballDy = 320.0f;
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameMax = 10.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											hittingAngle = 220.0f + 109.0f * pitcher.ballDx / 480.0f;
											hhlong = getHHLong(hittingAngle);
											hhlong *= (50.0f + (10.0f + RAND(30)) * getHitterPower(-1, hitter.who)) / 100.0f;
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedballState = 4;
											hittedFrame = 0.0f;
											hittedFrameMax = 150.0f;
										} else if(whatT == 3) { // bunt hit
											pitcher.ballstate = ST_BALL_HITTED;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											pitcher.shadowSy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
											pitcher.shadowDy = 163.0f;
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(pitcher.ballDx > 480.0f) pitcher.ballDx = 480.0f;
											if(pitcher.ballDx < 0.0f) pitcher.ballDx = 0.0f;
											if(RAND(100) < getHitterContact(-1, hitter.who) * 3.5f) { // good bunt
												if(config.soundOn) {
													mHit1.play();
												}
												pitcher.ballDy = 210.0f;
												pitcher.ballFrameMax = 18.0f;
												hittedballState = 1; // good bunt
											}
											else {
												if(config.soundOn) {
													mMisshit.play();
												}
												pitcher.ballDy = 120.0f;
												pitcher.ballFrameMax = 10.0f;
												hittedballState = 3; // bad bunt
											}
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											hittingAngle = 220 + 109.0f * pitcher.ballDx / 480.0f;
											hhlong = getHHLong(hittingAngle);
											if(hittedballState == 1) {
												hhlong *= (25.0f + (5 + RAND(25)) * getHitterPower(-1, hitter.who)) / 100.0f;
											} else if(hittedballState == 3) {
												hhlong *= (15.0f + (5 + RAND(15)) * getHitterPower(-1, hitter.who)) / 100.0f;
											}
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedFrame = 0.0f;
											hittedFrameMax = 120.0f;
										} else if(whatT == 4) { // foul
											if(config.soundOn) {
												// Hit Sound
												mMisshit.play();
											}
											pitcher.ballstate = ST_BALL_HITTED;
											pitcher.ballSx = p4.x;
											pitcher.ballSy = p4.y;
											pitcher.shadowSy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
											pitcher.shadowDy = 163.0f;
											pitcher.ballDx = 240.0f + (pitcher.ballFrame - pitcher.ballFrameMax * 3.0f / 4.0f) * 20.0f;
											if(RAND(2) == 0) {
												pitcher.ballDx = -10.0f;
											}
											else {
												pitcher.ballDx = 490.0f;
											}
											pitcher.ballDy = 320.0f;
											pitcher.ballFrame = 0.0f;
											pitcher.ballFrameMax = 10.0f;
											pitcher.ballFrameSpd = 0.6f;
											// 타구 거리
											if(pitcher.ballDx == -10.0f) {
												hittingAngle = (float)(214 - RAND(8));
											}
											else {
												hittingAngle = (float)(335 + RAND(8));
											}
											hhlong = getHHLong(hittingAngle);
											hhlong *= (50.0f + (10.0f + RAND(30)) * getHitterPower(-1, hitter.who)) / 100.0f;
											hhkx = 300.0f + (float)Math.cos(hittingAngle * 3.14159f / 180.0f) * hhlong;
											hhky = 41.0f + (float)Math.sin((hittingAngle + 180.0f) * 3.14159f / 180.0f) * hhlong;
											hittedballDx = hhkx;
											hittedballDy = hhky;
											hittedballState = 5;
											hittedFrame = 0.0f;
											hittedFrameMax = 150.0f;
										}
									}
								}
								// missed the ball
								if(whatT == 0) {
									if(config.soundOn) {
										mSwing.play();
									}
								}
							}
						}
						else {
							// bat hide
							hitter.spr_bat.setVisible(false);
							spr_bang.setVisible(false);
							// Holds the next-to-last swing frame for 15 ticks before the swing
							// completes, instead of 1.
							if(hitter.actNum == hitter.spr_swing_cnt - 1) {
								hitter.actCount = 15;
							}
						}
						// display current actnum
						hitter.spr[hitter.actNum].setVisible(true);
					}
				}
			}
		}
		// pitcher screen draw
		if(pitcher.on) {
			// State 5 waits out actCount, then starts the delivery in state 6 from frame 1.
			if(pitcher.state == ST_PITCHER_WINDUP) {
				pitcher.actCount--;
				if(pitcher.actCount <= 0) {
					pitcher.state = ST_PITCHER_PITCHING;
					// hide current pitcher screen
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum = 1;
					// display one next pitcher screen
					pitcher.spr[pitcher.actNum].setVisible(true);
					pitcher.actCount = 3;
				}
			}
			else if(pitcher.state == ST_PITCHER_PITCHING) {
				// State 6 steps through the delivery frames every 3 ticks. Past the last frame it
				// holds that frame in state 7.
				pitcher.actCount--;
				if(pitcher.actCount == 0) {
					// hide current pitcher screen
					pitcher.spr[pitcher.actNum].setVisible(false);
					// display one next pitcher screen
					pitcher.actNum++;
					if(pitcher.actNum > pitcher.spr_cnt - 1) {
						pitcher.actNum = pitcher.spr_cnt - 1;
						pitcher.spr[pitcher.actNum].setVisible(true);
						pitcher.state = ST_PITCHER_AFTER;
					}
					else {
						pitcher.actCount = 3;
						
						// ball release frame
						if(pitcher.actNum == 11) {
							if(config.soundOn) {
								// pitch sound
								mPitch.play();
							}
							//여기서 랜덤으로 타입을 결정하자.
							pitcher.actCount = 1;
							pitchT = getPitchtype();
							pitcher.pitchtypeI = pitchT;
							
							// The pitcher's pitch slot is translated into a ballstate code. Each
							// branch resets the start point, the shadow (163 down to 0) and
							// ballFrame to 0.
							if(pitcherData[pitcher.who].pitchtype[pitchT] == 0) {
								pitcher.ballstate = ST_BALL_STRAIGHT;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								if(config.difficulty == 1) {
									// A slower pitch gets a longer flight. On difficulty 1,
									// pitchtypeSpd 99 gives 140 frames and 0 gives 160. Other
									// difficulties are 10 frames shorter.
									pitcher.ballFrameMax = 140.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
									pitcher.ballFrameSpd = 0.8f;
								}
								else {
									pitcher.ballFrameMax = 130.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
									pitcher.ballFrameSpd = 0.8f;
								}
								getStrikeRegion(0);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 1) {
								pitcher.ballstate = ST_BALL_FORK;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 120.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								getStrikeRegion(1);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 3) {
								pitcher.ballstate = ST_BALL_SLIDER;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 120.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								getStrikeRegion(3);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 4) {
								pitcher.ballstate = ST_BALL_2SEAM;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								if(config.difficulty == 1) {
									pitcher.ballFrameMax = 130.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								else {
									pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								pitcher.ballFrameSpd = 0.8f;
								
								getStrikeRegion(4);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 7) {
								pitcher.ballstate = ST_BALL_CUTTER;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								if(config.difficulty == 1) {
									pitcher.ballFrameMax = 130.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								else {
									pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								}
								pitcher.ballFrameSpd = 0.8f;
								
								getStrikeRegion(7);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 2) {
								pitcher.ballstate = ST_BALL_CHANGEUP;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 130.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.4f;
								
								getStrikeRegion(2);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 5) {
								pitcher.ballstate = ST_BALL_CURVE;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 130.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								
								getStrikeRegion(5);
							}
							else if(pitcherData[pitcher.who].pitchtype[pitchT] == 6) {
								pitcher.ballstate = ST_BALL_SINKER;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 163.0f;
								pitcher.shadowDy = 0.0f;
								pitcher.ballFrame = 0.0f;
								pitcher.ballFrameMax = 120.0f;
								pitcher.ballFrameMax = 120.0f + 20.0f * (99.0f - pitcher.pitchtypeSpd) / 99.0f;
								pitcher.ballFrameSpd = 0.6f;
								
								getStrikeRegion(6);
							}
							// Runs once per release, after the flight values for the chosen slot
							// are set.
							reducePitcherState(pitchT);
							
							whatT = 0;
							
							// 코스선택
							if(getPitchCtrl(-1, pitcher.who, pitchT) == 2) {
								if(RAND(100) < 60) {
									whatT = 1;
								}
								else if(RAND(100) < 70) {
									whatT = 3;
								}
								else {
									whatT = 0;
								}
							}
							else if(getPitchCtrl(-1, pitcher.who, pitchT) == 3) {
								if(RAND(100) < 40) {
									whatT = 3;
								}
								else if(RAND(100) < 30) {
									whatT = 1;
								}
								else if(RAND(100) < 40) {
									whatT = 0;
								}
								else {
									whatT = 2;
								}
							}
							else if(getPitchCtrl(-1, pitcher.who, pitchT) >= 4) {
								if(RAND(100) < 30) {
									whatT = 3;
								}
								else if(RAND(100) < 20) {
									whatT = 1;
								}
								else if(RAND(100) < 40) {
									whatT = 0;
								}
								else {
									whatT = 2;
								}
							}

							// difficulty 1: mostly down the middle, more so when the user is not ahead
							if(config.difficulty == 1) {
								nszoneT = 0;
								if(hometeam.userCtrl) {
									if(innings.hometeamScore <= innings.awayteamScore) {
										nszoneT = 10;
									}
								}
								else {
									if(innings.awayteamScore <= innings.hometeamScore) {
										nszoneT = 10;
									}
								}
								if(RAND(100) < 80 + nszoneT) {
									whatT = 0;
								}
								else if(getPitchCtrl(-1, pitcher.who, pitchT) == 2) {
									if(RAND(100) < 70) {
										whatT = 1;
									}
									else {
										whatT = 3;
									}
								}
								else if(getPitchCtrl(-1, pitcher.who, pitchT) == 3) {
									if(RAND(100) < 50) {
										whatT = 1;
									}
									else {
										whatT = 3;
									}
								}
								else {
									if(RAND(100) < 30) {
										whatT = 1;
									}
									else {
										whatT = 3;
									}
								}
							}

							// Training and home run derby override everything above. The derby
							// check comes last, so it wins when both flags are on.
							if(innings.trainingOn) {
								whatT = 0;
							}

							if(innings.homerundurbyOn) {
								whatT = 4;
							}

							// The zone bounds set by getStrikeRegion are read with Dx1 as the left
							// edge, Dx2 as the right, Dy1 as the top and Dy2 as the bottom. The
							// RAND spans below need Dy1 > Dy2 and Dx2 - Dx1 > 30 to stay positive.
							if(whatT == 0) {
								pitcher.ballDx = (bezierSzoneDx1 + bezierSzoneDx2) / 2.0f;
								pitcher.ballDy = (bezierSzoneDy1 + bezierSzoneDy2) / 2.0f;
							}
							else if(whatT == 1) {
								switch(RAND(4)) {
									case 0: // left
										pitcher.ballDx = bezierSzoneDx1 + RAND(8);
										pitcher.ballDy = bezierSzoneDy2 + RAND((int)(bezierSzoneDy1 - bezierSzoneDy2));
										break;
									case 1: // right
										pitcher.ballDx = bezierSzoneDx2 - RAND(8);
										pitcher.ballDy = bezierSzoneDy2 + RAND((int)(bezierSzoneDy1 - bezierSzoneDy2));
										break;
									case 2: // top
										pitcher.ballDx = bezierSzoneDx1 + RAND((int)(bezierSzoneDx2 - bezierSzoneDx1));
										pitcher.ballDy = bezierSzoneDy1 - RAND(8);
										break;
									case 3: // bottom
										pitcher.ballDx = bezierSzoneDx1 + RAND((int)(bezierSzoneDx2 - bezierSzoneDx1));
										pitcher.ballDy = bezierSzoneDy2 + RAND(8);
										break;
									default:
										break;
								}
							}
							else if(whatT == 2) {
								pitcher.ballDx = bezierSzoneDx1 + 15 + RAND((int)(bezierSzoneDx2 - bezierSzoneDx1 - 30));
								pitcher.ballDy = bezierSzoneDy1 - 15 - RAND(15);
							}
							else if(whatT == 3) {
								if(config.difficulty == 1) {
									if(RAND(2) == 0) {
										pitcher.ballDx = bezierSzoneDx1 + 13 + RAND(13);
									}
									else {
										pitcher.ballDx = bezierSzoneDx2 - 13 - RAND(13);
									}
									if(RAND(2) == 0) {
										pitcher.ballDy = bezierSzoneDy1 - 20 - RAND(17);
									}
									else {
										pitcher.ballDy = bezierSzoneDy2 + 20 + RAND(17);
									}
								}
								else {
									if(RAND(2) == 0) {
										pitcher.ballDx = bezierSzoneDx1 + 10 + RAND(16);
									}
									else {
										pitcher.ballDx = bezierSzoneDx2 - 10 - RAND(16);
									}
									if(RAND(2) == 0) {
										pitcher.ballDy = bezierSzoneDy1 - 15 - RAND(23);
									}
									else {
										pitcher.ballDy = bezierSzoneDy2 + 15 + RAND(23);
									}
								}
							}
							else if(whatT == 4) {
								if(config.difficulty == 1) {
									pitcher.ballDx = (bezierSzoneDx1 + bezierSzoneDx2) / 2 - 8 + RAND(17);
									pitcher.ballDy = (bezierSzoneDy1 + bezierSzoneDy2) / 2 - 8 + RAND(17);
								}
								else {
									pitcher.ballDx = (bezierSzoneDx1 + bezierSzoneDx2) / 2 - 13 + RAND(27);
									pitcher.ballDy = (bezierSzoneDy1 + bezierSzoneDy2) / 2 - 13 + RAND(27);
								}
							}
							// Ball and shadow start at the release point at half scale. The flight
							// step grows them to full scale as ballFrame reaches ballFrameMax.
							pitcher.bx = pitcher.ballSx;
							pitcher.by = pitcher.ballSy;
							pitcher.bsx = pitcher.ballSx;
							pitcher.bsy = pitcher.shadowSy;
							
							pitcher.spr_ball.setVisible(true);
							pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
							pitcher.spr_ball.setScale(0.5f);
							
							pitcher.spr_ballshadow.setVisible(true);
							pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
							pitcher.spr_ballshadow.setScale(0.5f);
							
							pitcher.spr_balltarget.setVisible(true);
							// Parks the target marker above the screen until the first flight tick
							// moves it to the 3/4 point.
							pitcher.spr_balltarget.setPosition(getCocosX(160, mBatballCurRegion.getWidth()), getCocosY(-50, mBatballCurRegion.getHeight()));
						}
						// display current pitcher screen
						pitcher.spr[pitcher.actNum].setVisible(true);
					}
				}
			}
			else if(pitcher.state == ST_PITCHER_AFTER && hitter.state == ST_HITTER_READY) { // auto pitch
				pitcher.state = ST_PITCHER_READY;
				// hide current pitcher screen
				pitcher.spr[pitcher.actNum].setVisible(false);
				pitcher.actNum = 0;
				// display one next pitcher screen
				pitcher.spr[pitcher.actNum].setVisible(true);
			}
			//pitch
			// straight
			if(pitcher.ballstate == ST_BALL_STRAIGHT) {
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
				p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);

				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball1
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				// Straight pitches keep accelerating with no cap. With ballFrameMax 140 and the
				// default +0.3 per tick, ballFrame is 0.15n^2 + 0.65n after n ticks, so the pitch
				// ends on tick 29.
				pitcher.ballFrame += pitcher.ballFrameSpd;
				if(config.difficulty == 1) {
					pitcher.ballFrameSpd += 0.24f;
				}
				else {
					pitcher.ballFrameSpd += 0.3f;
				}
				// The pitch has passed the plate without contact. A hitter still in state 2 is put
				// back into the ready pose.
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					//end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// curve
			else if(pitcher.ballstate == ST_BALL_FORK) {
				// After the first third of the flight, the endpoint sinks a little each tick.
				// Because p2 and p3 both depend on ballDy, the whole curve is rebuilt every tick.
				// Example: pitchtypeMov 40 moves it 0.9 px per tick.
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					pitcher.ballDy -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball2
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.3f;
				// Breaking pitches cap their frame speed, so they stay in the air longer than
				// straight pitches with the same ballFrameMax.
				if(pitcher.ballFrameSpd > 4.5f) {
					pitcher.ballFrameSpd = 4.5f;
				}
				
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// knuckle curve
			else if(pitcher.ballstate == ST_BALL_SLIDER) {
				// Knuckle curve drifts sideways, with the direction set by the pitcher's hand, and
				// down at the same time, both only after the first third.
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == HAND_RIGHT) {
						pitcher.ballDx += 0.6f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx -= 0.6f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					pitcher.ballDy -= 0.3f + 0.2f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball3
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// slider
			else if(pitcher.ballstate == ST_BALL_2SEAM) {
				// Slider drifts sideways only, opposite to the knuckle curve and off-speed pitch
				// for the same hand.
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == HAND_RIGHT) {
						pitcher.ballDx -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx += 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
				p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball4
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				if(config.difficulty == 1) {
					pitcher.ballFrameSpd += 0.16f;
				}
				else {
					pitcher.ballFrameSpd += 0.24f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// off speed pitch
			else if(pitcher.ballstate == ST_BALL_CUTTER) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == HAND_RIGHT) {
						pitcher.ballDx += 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
					}
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = (pitcher.ballSx + pitcher.ballDx) / 2.0f;
				p2.y = (pitcher.ballSy + pitcher.ballDy) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball5
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				if(config.difficulty == 1) {
					pitcher.ballFrameSpd += 0.16f;
				}
				else {
					pitcher.ballFrameSpd += 0.24f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// sinker
			else if(pitcher.ballstate == ST_BALL_CHANGEUP) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					pitcher.ballDy -= 0.5f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 2.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball6
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// circle change
			else if(pitcher.ballstate == ST_BALL_CURVE) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == HAND_RIGHT) {
						pitcher.ballDx += 0.5f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx -= 0.5f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					pitcher.ballDy -= 0.6f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) * 2 / 3.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball7
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// screw
			else if(pitcher.ballstate == ST_BALL_SINKER) {
				if(pitcher.ballFrameMax / 3 < pitcher.ballFrame) {
					if(pitcher.handside == HAND_RIGHT) {
						pitcher.ballDx -= 0.4f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					else {
						pitcher.ballDx += 0.4f + 0.2f * pitcher.pitchtypeMov / 40;
					}
					pitcher.ballDy -= 0.5f + 0.3f * pitcher.pitchtypeMov / 40;
				}
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) / 3.0f;
				p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f) / 3.0f;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				p4 = getBezier(p1, p2, p3, pitcher.ballFrame / pitcher.ballFrameMax);

				pitcher.bx = p4.x;
				pitcher.by = p4.y;
				pitcher.bsx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(0.5f + 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);

				
				p4 = getBezier(p1, p2, p3, (pitcher.ballFrameMax * 3.0f / 4.0f) / pitcher.ballFrameMax);
				
				// ball8
				pitcher.spr_balltarget.setPosition(getCocosX((int)p4.x, mBatballCurRegion.getWidth()), getCocosY((int)p4.y, mBatballCurRegion.getHeight()));
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 4.0f) {
					pitcher.ballFrameSpd = 4.0f;
				}
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// hitter ready state
					if(hitter.state == ST_HITTER_AIMING) {
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(i = 0; i < hitter.spr_cnt; i++) {
							hitter.spr[i].setVisible(false);
						}
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount = 1;
					}
					// end
					catchAfterJudge(p4.x, p4.y);
				}
			}
			// batted ball
			else if(pitcher.ballstate == ST_BALL_HITTED) {
				p1.x = pitcher.ballSx;
				p1.y = pitcher.ballSy;
				p3.x = pitcher.ballDx;
				p3.y = pitcher.ballDy;
				pitcher.bx = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.by = pitcher.ballSy - (pitcher.ballSy - pitcher.ballDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.bsx = pitcher.bx;
				pitcher.bsy = pitcher.shadowSy - (pitcher.shadowSy - pitcher.shadowDy) * pitcher.ballFrame / pitcher.ballFrameMax;
				pitcher.spr_ball.setPosition(getCocosX((int)pitcher.bx, mBallRegion.getWidth()), getCocosY((int)pitcher.by, mBallRegion.getHeight()));
				pitcher.spr_ball.setScale(1.0f - 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight()));
				pitcher.spr_ballshadow.setScale(1.0f - 0.5f * pitcher.ballFrame / pitcher.ballFrameMax);
				
				pitcher.ballFrame += pitcher.ballFrameSpd;
				pitcher.ballFrameSpd += 0.2f;
				if(pitcher.ballFrameSpd > 5.5f) {
					pitcher.ballFrameSpd = 5.5f;
				}
				// The batted ball has left the plate view, so play switches to the field view.
				if(pitcher.ballFrame > pitcher.ballFrameMax) {
					if(config.soundOn) {
						mShout.play();
					}
					
					pitcher.ballstate = ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					
					// switch to field view
					fieldModeOn = true;
					
					spr_fieldhitter.setVisible(true);
					spr_fieldpitcher.setVisible(true);
					fpitcherx = 330.0f;
					fpitchery = 154.0f;
					// Handside 2 places the field batter on the left side, anything else on the
					// right.
					if(hitter.handside == HAND_LEFT) {
						// left
						fhitterx = 309.0f;
						fhittery = 49.0f;
					} else {
						// right
						fhitterx = 290.0f;
						fhittery = 52.0f;
					}

					spr_scene.setVisible(false);

					// Scrolls to the bottom of the field map. Example: a 480x320 screen on a map
					// 640 tall gives scrSy 320, and the field sprite is placed at the negated
					// offset.
					scrSx = 0.0f;
					scrSy = mapSize.y - screenSize.y;
					spr_field.setPosition(-scrSx, -scrSy);
					spr_field.setVisible(true);
					
					spr_strikezone.setVisible(false);
					
					// Home plate (300, 41) in field coordinates is the same origin used when
					// hittedballDx and hittedballDy were derived at contact.
					hittedballSx = 300.0f;
					hittedballSy = 41.0f;
					hballpx = hittedballSx;
					hballpy = hittedballSy;
					hballshx = hittedballSx;
					hballshy = hittedballSy;
					prevp4x = hballpx;
					prevp4y = hballpy;
					
					spr_hittedball.setPosition(getCocosX((int)hittedballSx, mHittedballRegion.getWidth()), getCocosY((int)hittedballSy, mHittedballRegion.getHeight()));
					spr_hittedball.setVisible(true);
					
					spr_hittedshadow.setPosition(getCocosX((int)hittedballSx, mHittedshadowRegion.getWidth()), getCocosY((int)hittedballSy, mHittedshadowRegion.getHeight()));
					spr_hittedshadow.setVisible(true);
					
					// hide sprite
					for(i = 0; i < hitter.spr_cnt; i++) {
						hitter.spr[i].setVisible(false);
					}
					for(i = 0; i < pitcher.spr_cnt; i++) {
						pitcher.spr[i].setVisible(false);
					}
					
					return;
				}
			}
		}
	}


	/**
	 * Each call advances pitcher mode by one tick. It updates the tutorial overlay, animates the
	 * hitter and judges the swing, runs the pitcher's wind-up and release, and moves the ball for
	 * its ballstate. When a batted ball lands, it hands off to the field view.
	 */
	public void PitcherModeProcess() {
		final CGPoint p0 = new CGPoint();
		final CGPoint p1 = new CGPoint();
		final CGPoint p2 = new CGPoint();
		CGPoint p3 = new CGPoint();
		
		// training mode process
		if(innings.trainingOn) {
			// Once the pitch is under way the tutorial window closes. If it was open, tutorRedraw
			// makes the switch below write the short one-line hint used while the window is
			// closed.
			if(pitcher.state>ST_PITCHER_SELPITCHTYPE) {
				if(spr_tutorwin.isVisible()) tutorRedraw = true;
				spr_tutorwin.setVisible(false);
				tutor_txt[0].setVisible(false);
				tutor_txt[1].setVisible(false);
				tutor_txt[2].setVisible(true);
			}
			switch(tutorNum)
			{
				case 1: // Now pitch the ball to the red place to train ball's speed
					if(tutorRedraw) {
						if(!spr_tutorwin.isVisible())  tutor_txt[2].setText("Throw a ball to the red place!");
						else { tutor_txt[0].setText("First,"); tutor_txt[1].setText("Throw a ball to the red place!"); }
						tutorRedraw = false;
					}
					// The target marker blinks: 15 ticks on, then 15 off.
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 2: // Now pitch the ball to the place what is colored blue
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Good!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Throw a ball to the blue place!");
								tutor_txt[2].setColor(0,0,0);
								// tutor_txt[2] serves two roles. It is black and centred at x 240
								// as the closed-window hint, or white as the third window line, so
								// its colour and position are set whenever it changes role.
								tutor_txt[2].setPosition(240-tutor_txt[2].getWidth()/2.f, 293-tutor_txt[2].getHeight()/2.f);
							}
							else {
								tutor_txt[0].setText("Throw a ball to the blue place!");
								tutor_txt[1].setText("Not to allow a big hit, you should");
								tutor_txt[2].setText("pitch to the border of the strikezone!");
								tutor_txt[2].setColor(1,1,1);
								tutor_txt[2].setPosition(279-tutor_txt[2].getWidth()/2.f, 293-50-tutor_txt[2].getHeight()/2.f);
								tutor_txt[2].setVisible(true);
							}
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 3: // Now pitch the ball to the red place to train gravity of fork fastball
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Nice!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) {
								tutor_txt[2].setText("Throw fork to the red place!");
								tutor_txt[2].setColor(0,0,0);
								tutor_txt[2].setPosition(240-tutor_txt[2].getWidth()/2.f, 293-50-tutor_txt[2].getHeight()/2.f);
							}
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw fork to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 4: // Now pitch the ball to the red place to train 4seam fastball
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Perfect!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Throw 4seam to the red place!");
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw 4seam to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 5: // Now pitch the ball to the red place to train sidespin of curve ball
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Perfect!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Throw curve to the red place!");
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw curve to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 6: // Now pitch the ball to the red place to train speed of changeup
					if(tutorRedraw) {
						if(tutorOk) { tutor_txt[0].setText("Great!"); tutor_txt[1].setText(" "); }
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Throw changeup to the red place!");
							else { tutor_txt[0].setText("Next,"); tutor_txt[1].setText("Throw changeup to the red place!"); }
						}
						tutorRedraw = false;
					}
					if(gameTimer%30<15)
						spr_tutorz.setVisible(true);
					else spr_tutorz.setVisible(false);
				break;
				case 7: // Now training something as real
					if(tutorRedraw) {
						if(tutorOk) { 
							if(tutorRetry) { tutor_txt[0].setText("Try again!"); tutor_txt[1].setText(" "); }
							else { tutor_txt[0].setText("Perfect!"); tutor_txt[1].setText(" "); }
						}
						else {
							if(!spr_tutorwin.isVisible()) 
								tutor_txt[2].setText("Don't lose 3 points for 1 inning.");
							else { tutor_txt[0].setText("Make 3 out. Then an inning ends."); tutor_txt[1].setText("Don't lose 3 points for 1 inning."); }
						}
						tutorRedraw = false;
					}
				break;
				case 8:
					if(tutorRedraw) {
						tutor_txt[0].setText("Wow, good job!");
						tutor_txt[1].setText("You completed pitching training!");
						tutorRedraw = false;
					}
				break;
			}
			// While tutorOk holds, the window stays open for tutorTimer ticks. When the timer
			// expires the next call redraws the text, and a retry first resets the tutorial state.
			if(tutorOk) {
				spr_tutorwin.setVisible(true);
				tutor_txt[0].setVisible(true);
				tutor_txt[1].setVisible(true);
				tutor_txt[2].setVisible(false);
				// This is a pre-decrement tested with <=0, so a timer already at 0 expires on this
				// tick and is clamped back to 0.
				if(--tutorTimer<=0) {
					tutorRedraw = true;
					tutorOk = false;
					tutorTimer = 0;
					if(tutorRetry) { tutorRetry = false; resetTutorState(); }
					// After the final message training ends. Setting scheduleWhat to 3 and
					// returning skips the rest of this tick.
					if(tutorNum==8) {
						trainingClear = true;
						GameplayStepReturn = false;
						scheduleWhat = 3;
						return;
					}
				}
			}
		}
		
		// The ready animation cycles frames 0 to 4 at 3 ticks each, so spr_ready needs at least 5
		// entries.
		if(hitter.on) {
			if(hitter.state==ST_HITTER_READY) {
				for(int i=0;i<hitter.spr_ready_cnt;i++) {
					hitter.spr_ready[i].setPosition(
							this.getCocosX((int)hitter.x, (int)hitter.spr_ready[i].getWidth()), 
							this.getCocosY((int)hitter.y, (int)hitter.spr_ready[i].getHeight())
					);
				}
				if(--hitter.actCount==0) {
					hitter.spr_ready[hitter.actNum].setVisible(false);
					hitter.actNum++;
					if(hitter.actNum>=5) hitter.actNum = 0;
					hitter.actCount=3;
					hitter.spr_ready[hitter.actNum].setVisible(true);
				}
				// The guess zone is shown only during the throw-move (state 6). Swing timing is
				// checked in states 6 and 7 while a pitch is in flight.
				if((pitcher.state==ST_PITCHER_PITCHING || pitcher.state==ST_PITCHER_AFTER) && pitcher.ballstate!=ST_BALL_NONE) {
					if(pitcher.state==ST_PITCHER_PITCHING) {
						if(hitter.guessPos==4) {
							hitter.spr_guesszone.setPosition(getCocosX(324,mGuesszoneRegion.getWidth()), getCocosY(166, mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==2) {
							hitter.spr_guesszone.setPosition(getCocosX(337,mGuesszoneRegion.getWidth()), getCocosY(182,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==3) {
							hitter.spr_guesszone.setPosition(getCocosX(337,mGuesszoneRegion.getWidth()), getCocosY(150,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==0) {
							hitter.spr_guesszone.setPosition(getCocosX(311,mGuesszoneRegion.getWidth()), getCocosY(182,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
						else if(hitter.guessPos==1) {
							hitter.spr_guesszone.setPosition(getCocosX(311,mGuesszoneRegion.getWidth()), getCocosY(150,mGuesszoneRegion.getHeight()));
							hitter.spr_guesszone.setVisible(true);
						}
					}
					if(checkSwingTiming()) {
						hitter.spr_guesszone.setVisible(false);
						// sppitchOn starts the swing even when checkPitchballPos fails. Otherwise
						// a failed check leaves the hitter in state 2 until the pitch ends.
						if(checkPitchballPos() || sppitchOn) {
							hitter.state = ST_HITTER_SWING;
							hitter.actNum = 0;
							hitter.actCount=1;
							hitter.spr[hitter.actNum].setVisible(true);
							for(int i=0;i<hitter.spr_ready_cnt;i++) {
								hitter.spr_ready[i].setVisible(false);
							}
							judgement = 1; // swinging
						}
						else hitter.state = ST_HITTER_AIMING; // hitmark state
					}
				}
			}
			if(hitter.state==ST_HITTER_SWING) {
				for(int i=0;i<hitter.spr_cnt;i++) {
					hitter.spr[i].setPosition(
							this.getCocosX((int)hitter.x,(int)hitter.spr[i].getWidth()), 
							this.getCocosY((int)hitter.y,(int)hitter.spr[i].getHeight()));
				}
				// The bat is drawn offset from the hitter by hitter.x-hitter.Cx horizontally, at
				// hitter.batY vertically.
				hitter.spr_bat.setPosition(
						this.getCocosX((int)(hitter.batX+hitter.x-hitter.Cx), 
								(int)hitter.spr_bat.getWidth()), 
						this.getCocosY((int)hitter.batY, 
								(int)hitter.spr_bat.getHeight()));

				if(--hitter.actCount==0) {
					for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
					hitter.actNum++;
					hitter.actCount=1;
					// When the swing runs past its last frame, the hitter returns to ready frame
					// 0.
					if(hitter.actNum>=hitter.spr_swing_cnt) { // swing complete
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
						hitter.spr_ready[hitter.actNum].setVisible(true);
						hitter.state = ST_HITTER_READY; // back to ready state
					}
					else {
						// Frame 4 is the contact frame and the only one that shows the bat sprite.
						// The last swing frame holds for 15 ticks.
						if(hitter.actNum==4) hitter.spr_bat.setVisible(true);
						else {
							hitter.spr_bat.setVisible(false);
							if(hitter.actNum==hitter.spr_swing_cnt-1) hitter.actCount=15;
						}
						hitter.spr[hitter.actNum].setVisible(true);
					}
					// This runs inside the actCount==0 step, so judgement happens once per swing,
					// on the tick the animation reaches frame 4. It also needs a pitch still in
					// flight.
					if(pitcher.ballstate!=ST_BALL_NONE && hitter.actNum==4) { // swing....
						p0.x = pitcher.ballSx; p0.y = pitcher.ballSy;
						if(pitcher.ballstate==ST_BALL_STRAIGHT) { // fastball bezier
							p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
							p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f;
						}
						else if(pitcher.ballstate==ST_BALL_FORK) { // curve bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f;
						}
						else if(pitcher.ballstate==ST_BALL_SLIDER) { // hook bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f;
						}
						else if(pitcher.ballstate==ST_BALL_2SEAM) { // slider bezier
							p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
							p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f;
						}
						else if(pitcher.ballstate==ST_BALL_CUTTER) { // fork bezier
							p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
							p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f;
						}
						else if(pitcher.ballstate==ST_BALL_SINKER) { // circle bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f;
						}
						else if(pitcher.ballstate==ST_BALL_CURVE) { // overhand bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)*3/4.f;
						}
						else if(pitcher.ballstate==ST_BALL_CHANGEUP) { // drop bezier
							p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
							p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f;
						}
						p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
						// This uses the same 0.95 parameter as the flight code's target marker, so
						// the swing is judged at the spot the marker shows. ballDx and ballDy
						// already include any break applied so far in this pitch.
						p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);

						/*** hitter's judgement process ***/
						int outcome=0; // {{{  Judgement of result
						// tip of hitter buff
						int hitBuff=0; 
						// The buff only starts once continuePitch for this pitch type reaches 3.
						// It then jumps straight to count*5: 3 gives 15, 4 gives 20, and below 3
						// there is none.
						if(continuePitch[pitcher.pitchtypeI]>=3) hitBuff=continuePitch[pitcher.pitchtypeI]*5;
						if(config.difficulty==2) hitBuff+=5;
						
						// The quadrants around the zone centre map to guessPos. With x<=szoneCx,
						// y<szoneCy is 1 and y>=szoneCy is 0. With x>szoneCx, y<szoneCy is 3 and
						// otherwise 2. These match the guess-zone sprite positions set above. A
						// correct guess adds 25 and any other guess subtracts 10, so guessPos 4
						// (the centre marker) always subtracts 10.
						if(p3.x<=szoneCx && p3.y<szoneCy) {
							if(hitter.guessPos==1) hitBuff+=25;
							else hitBuff-=10;
						} 
						else if(p3.x<=szoneCx && p3.y>=szoneCy) {
							if(hitter.guessPos==0) hitBuff+=25;
							else hitBuff-=10;
						}
						else if(p3.x>szoneCx && p3.y<szoneCy) {
							if(hitter.guessPos==3) hitBuff+=25;
							else hitBuff-=10;
						}
						else if(p3.x>szoneCx && p3.y>=szoneCy) {
							if(hitter.guessPos==2) hitBuff+=25;
							else hitBuff-=10;
						}
						
						// The inner else pairs with the RAND test and the outer else pairs with
						// the difficulty test. On difficulty 1 a sweet pitch is a home run when
						// RAND(100)<75 and a hit otherwise. On any other difficulty it is always a
						// home run.
						if(pitcher.accuracyCheck==5) { // sweetpitch is always a good hitting or a home-run
							if(config.difficulty==1) if(RAND(100)<75) outcome = 1; // home-run
								else outcome = 2; // hit
							else outcome = 1; // home-run
						}
						else if(sppitchOn) {
							outcome=0;
							sppitchOn=false;
						}
						else if(p3.x>=szoneCx-szoneDx+9 && p3.x<=szoneCx+szoneDx-9 &&
							p3.y>=szoneCy-szoneDy+9 && p3.y<=szoneCy+szoneDy-9)	{ // inside the strike zone edges
							// The inner zone is the strike zone shrunk by 9 on each side. Contact
							// needs two rolls: one above 32-contact-hitBuff and one above
							// pitchtypeMov+11-hitBuff. For example, contact 10 with no buff means
							// RAND(100) must exceed 22. After that, home run, hit and short hit
							// are tried in turn, and if all fail it is a foul or a miss-hit with
							// even odds.
							if(RAND(100)>32-this.getHitterContact(-1,hitter.who)-hitBuff && 
									RAND(100)>pitcher.pitchtypeMov+11-hitBuff) {
								if(RAND(100)<this.getHitterPower(-1,hitter.who)*60-pitcher.pitchtypeSpd/4.2f) 
									outcome=1;
								else if(RAND(100)<this.getHitterContact(-1,hitter.who)*4-pitcher.pitchtypeMov/3.f+hitBuff) 
									outcome=2;
								else if(RAND(100)<this.getHitterContact(-1,hitter.who)+40+hitBuff) 
									outcome=3;
								else if(RAND(2)==0) outcome=4;
								else outcome=5;
							}
						}
						else if(p3.x>=szoneCx-szoneDx && p3.x<=szoneCx+szoneDx && 
							p3.y>=szoneCy-szoneDy && p3.y<=szoneCy+szoneDy)	{ // szone
							// In the 9-unit edge band the first contact threshold is doubled and
							// the home-run and hit chances are halved. With contact 10 and no
							// buff, the first roll must exceed 44.
							if(RAND(100)>(32-this.getHitterContact(-1,hitter.who))*2-hitBuff && 
									RAND(100)>pitcher.pitchtypeMov+11-hitBuff) {
								if(RAND(100)<(this.getHitterPower(-1,hitter.who)*60-pitcher.pitchtypeSpd/4.2f)/2) 
									outcome=1;
								else if(RAND(100)<(this.getHitterContact(-1,hitter.who)*4-pitcher.pitchtypeMov/3.f)/2+hitBuff) outcome=2;
								else if(RAND(100)<this.getHitterContact(-1,hitter.who)+25+hitBuff) outcome=3;
								else if(RAND(2)==0) outcome=4;
								else outcome=5;
							}
						}
						else if(RAND(100)<this.getHitterContact(-1,hitter.who)+25+hitBuff) outcome=3;
						else if(RAND(100)<50) {
							// This is reached only outside the strike zone, after the short-hit
							// roll fails and a 50% roll passes. Otherwise outcome stays 0.
							if(RAND(100)<50) outcome=4;
							else outcome=5;
						}
					// }}} Judgement of result
						
						if(outcome==1) { // {{{ home-run
							if(config.soundOn) mWoodbat.play();
							pitcher.ballstate=ST_BALL_HITTED; // hitted
							// A home run restarts the ball from the pitch end point p2. The other
							// outcomes restart it from the judged point p3.
							pitcher.ballSx = p2.x; pitcher.ballSy = p2.y;
							// This freezes the shadow where it is on this frame. It must run
							// before ballFrame is reset to 0 below, since it reads the old frame
							// ratio.
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							pitcher.ballDx = RAND(480); pitcher.ballDy = 320;
							pitcher.ballFrame = 0;
							pitcher.ballFrameMax = 10;
							pitcher.ballFrameSpd = 0.6f;
							// ballDx maps linearly onto the fair-hit angle: 0 gives 220 degrees,
							// 240 gives 274.5 and 480 would give 329.
							hittingAngle = 220+109*pitcher.ballDx/480.f;
							float hhlong = getHHLong(hittingAngle);
							// Home-run distance factor is (70+(RAND(40)+20)*power)/100. With
							// getHitterPower 0.5 it runs from 0.80 to about 0.995 of getHHLong.
							hhlong = hhlong*(70+(RAND(40)+20)*getHitterPower(-1,hitter.who))/100.f;
							// The origin (300, 128-87=41) is the same point as hittedballSx/Sy at
							// the switch to the field view. sin(angle+180) equals -sin(angle), so
							// a larger sine moves the landing point toward smaller y.
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedballState = 4;
							hittedFrame = 0; hittedFrameMax = 150;
						} // }}} home-run
						else if(outcome==2) { // {{{ hit
							if(config.soundOn) mHit1.play();
							pitcher.ballstate=ST_BALL_HITTED; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							pitcher.ballDx = RAND(480); pitcher.ballDy = 320;
							pitcher.ballFrame = 0;
							pitcher.ballFrameMax = 10;
							pitcher.ballFrameSpd = 0.6f;
							hittingAngle = 220+109*pitcher.ballDx/480.f;
							float hhlong = getHHLong(hittingAngle);
							// Hit distance factor is (50+(RAND(30)+10)*power)/100. With power 0.5
							// that is 0.55 to about 0.70.
							hhlong = hhlong*(50+(RAND(30)+10)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedballState = 4;
							hittedFrame = 0; hittedFrameMax = 150;
						} // }}} hit
						else if(outcome==3) { // {{{ short-hit
							if(config.soundOn) mHit1.play();
							pitcher.ballstate=ST_BALL_HITTED; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							// A short hit aims lower on screen (ballDy 210 instead of 320) and
							// flies for 18 frames instead of 10.
							pitcher.ballDx = RAND(480); pitcher.ballDy = 210;
							pitcher.ballFrameMax = 18;
							hittedballState = 1;
							pitcher.ballFrame = 0;
							pitcher.ballFrameSpd = 0.6f;
							hittingAngle = 220+109*pitcher.ballDx/480.f;
							float hhlong = getHHLong(hittingAngle);
							// hittedballState was set to 1 just above, so only the first branch
							// applies. With power 0.5 that gives 0.275 to about 0.395 of
							// getHHLong.
							if(hittedballState==1) 
								hhlong = hhlong*(25+(RAND(25)+5)*getHitterPower(-1,hitter.who))/100.f;
							else if(hittedballState==3) 
								hhlong = hhlong*(15+(RAND(15)+5)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedFrame = 0; hittedFrameMax = 120;
						} // }}} short-hit
						else if(outcome==4) { // {{{ foul-ball
							if(config.soundOn) mMisshit.play();
							pitcher.ballstate=ST_BALL_HITTED; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							pitcher.ballDx = RAND(480); pitcher.ballDy = 120;
							pitcher.ballFrameMax = 10;
							hittedballState = 3;
							pitcher.ballFrame = 0;
							pitcher.ballFrameSpd = 0.6f;
							hittingAngle = 220+(109*pitcher.ballDx/480.f);
							float hhlong = getHHLong(hittingAngle);
							// hittedballState is 3 here, so only the second branch applies. With
							// power 0.5 that gives 0.175 to about 0.245.
							if(hittedballState==1) 
								hhlong = hhlong*(25+(RAND(25)+5)*getHitterPower(-1,hitter.who))/100.f;
							else if(hittedballState==3) 
								hhlong = hhlong*(15+(RAND(15)+5)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedFrame = 0; hittedFrameMax = 120;
						} // }}} foul-ball
						else if(outcome==5) { // {{{ miss-hit
							if(config.soundOn) mMisshit.play();
							pitcher.ballstate=ST_BALL_HITTED; // hitted
							pitcher.ballSx = p3.x; pitcher.ballSy = p3.y;
							pitcher.shadowSy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
												pitcher.ballFrame/pitcher.ballFrameMax;
							pitcher.shadowDy = 72;
							// 50% to either side
							if(RAND(2)==0) pitcher.ballDx = -10;
							else pitcher.ballDx = 490;
							pitcher.ballDy = 320;
							pitcher.ballFrame = 0;
							pitcher.ballFrameMax = 10;
							pitcher.ballFrameSpd = 0.6f;
							// ballDx of -10 or 490 lies just outside the 0 to 480 span used for
							// fair hits. For a nonnegative RAND, 214-RAND(8) stays at or below 214
							// and 332+RAND(8) at or above 332, both outside the 220 to 329
							// fair-hit range.
							if(pitcher.ballDx==-10) hittingAngle = 214-RAND(8);
							else hittingAngle = 332+RAND(8);
							float hhlong = getHHLong(hittingAngle);
							hhlong = hhlong*(50+(RAND(30)+10)*getHitterPower(-1,hitter.who))/100.f;
							float hhkx =(float) Math.cos(hittingAngle*3.14159f/180.f)*hhlong+300.f;
							float hhky =(float) Math.sin((hittingAngle+180)*3.14159f/180.f)*hhlong+128-87.f;
							hittedballDx = hhkx; hittedballDy = hhky;
							hittedballState = 5;
							hittedFrame = 0; hittedFrameMax = 150;
						} // }}} miss-hit
					}
				}
			}
		}
		if(pitcher.on) {
			// On difficulty 1 the circle shrinks by 0.02 per control step above 1: control 2 gives
			// 0.02 and 5 or more gives 0.08. It bounces at 0.06 and grows back by 0.1 per tick to
			// 1. With control 3 the shrink takes about 24 ticks. A pitchtypeCtrl below 2 leaves
			// the circle unchanged while shrinking.
			if(pitcher.state==ST_PITCHER_CONTROL) { // accuracy circle shrinking
				if(config.difficulty==1) {
					if(pitcher.accuracyDir==-1) {
						if(pitcher.pitchtypeCtrl==2) pitcher.accuracy-=0.02f;
						else if(pitcher.pitchtypeCtrl==3) pitcher.accuracy-=0.04f;
						else if(pitcher.pitchtypeCtrl==4) pitcher.accuracy-=0.06f;
						else if(pitcher.pitchtypeCtrl>=5) pitcher.accuracy-=0.08f;
						if(pitcher.accuracy<0.06f) {
							pitcher.accuracy=0.06f; pitcher.accuracyDir=1;
						}
					} else {
						pitcher.accuracy+=0.1f;
						if(pitcher.accuracy>1) { 
							pitcher.accuracy=1; pitcher.accuracyDir=-1; 
						}
					}
				} else {
					// Other difficulties shrink at half the rate and jump straight back to 1
					// instead of growing. Control 3 therefore loops about every 47 ticks.
					if(pitcher.pitchtypeCtrl==2) pitcher.accuracy-=0.01f;
					else if(pitcher.pitchtypeCtrl==3) pitcher.accuracy-=0.02f;
					else if(pitcher.pitchtypeCtrl==4) pitcher.accuracy-=0.03f;
					else if(pitcher.pitchtypeCtrl>=5) pitcher.accuracy-=0.04f;
					if(pitcher.accuracy<0.06f) {
						pitcher.accuracy = 1;
					}
				}
				pitcher.spr_pitchcircle.setScale(pitcher.accuracy);
			}
			else if(pitcher.state==ST_PITCHER_WINDUP) { // Turning-body
				// The turning pose is held for actCount ticks, then the throw starts at frame 1
				// with 3 ticks per frame.
				if(--pitcher.actCount<=0) {
					pitcher.state=ST_PITCHER_PITCHING;
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum = 1;
					pitcher.spr[pitcher.actNum].setVisible(true);
					pitcher.actCount=3;
				}
			}
			else if(pitcher.state==ST_PITCHER_PITCHING) { // throw-move
				if(--pitcher.actCount==0) {
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum++;
					// Past the last frame the pose stays on it and the pitcher waits in state 7.
					if(pitcher.actNum>pitcher.spr_cnt-1) {
						pitcher.actNum = pitcher.spr_cnt-1;
						pitcher.spr[pitcher.actNum].setVisible(true);
						pitcher.state=ST_PITCHER_AFTER;
					} else {
						if(pitcher.actNum<=2) pitcher.actCount=3;
						// Frame 3 holds for 7 ticks, frames 10 to 12 hold for 1, and the rest hold
						// for 3. Frame 11 releases the ball.
						if(pitcher.actNum==3) pitcher.actCount=7;
						else if(pitcher.actNum>=10 && pitcher.actNum<=12) pitcher.actCount=1;
						else pitcher.actCount=3;
						if(pitcher.actNum==11) {
							if(sppitchOn) {
								if(config.soundOn) m0Speedy.play(); 
							}
							else {
								if(config.soundOn) mPitch.play(); 
							}
							// release ball !!
							pitcher.actCount=1;
							pitcher.spr_checkfont[0].setVisible(false);
							pitcher.spr_checkfont[1].setVisible(false);
							pitcher.spr_checkfont[2].setVisible(false);
							pitcher.spr_checkfont[3].setVisible(false);
							pitcher.spr_checkfont[4].setVisible(false);
							if(pitcher.pitchtype==0) { // FAST
								pitcher.ballstate=ST_BALL_STRAIGHT;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								// The linear formula after this chain overwrites the value the
								// chain picks, so only the formula counts. Each pitch type has its
								// own base plus (99-pitchtypeSpd)*20/99. For this base of 90,
								// pitchtypeSpd 99 gives 90 frames, 50 gives about 99.9 and 0 gives
								// about 110.2.
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 90; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 95; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 100; // slow SPD
								else pitcher.ballFrameMax = 110; // very slow SPD
// 90~110
								pitcher.ballFrameMax = 90+(99-pitcher.pitchtypeSpd)*20f/99f; 
								// Flight starts at 5 frame units per tick and gains 0.2 per tick
								// up to 5.5, so a 90-frame fastball ends after about 17 ticks.
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(0);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1; 
							}
							else if(pitcher.pitchtype==1) { // CURVE
								pitcher.ballstate=ST_BALL_FORK;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 110; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 115; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 120; // slow SPD
								else pitcher.ballFrameMax = 130; // very slow SPD
// 110~130
								pitcher.ballFrameMax = 110+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(1);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==3) { // HOOK
								pitcher.ballstate=ST_BALL_SLIDER;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 100; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 105; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 110; // slow SPD
								else pitcher.ballFrameMax = 120; // very slow SPD
// 100~120
								pitcher.ballFrameMax = 100+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(3);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==4) { // SLIDER
								pitcher.ballstate=ST_BALL_2SEAM;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 95; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 100; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 105; // slow SPD
								else pitcher.ballFrameMax = 110; // very slow SPD
// 95~115
								pitcher.ballFrameMax = 95+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(4);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==7) { // FORK
								pitcher.ballstate=ST_BALL_CUTTER;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd>=70) pitcher.ballFrameMax = 95; // fast SPD
								else if(pitcher.pitchtypeSpd>=40) pitcher.ballFrameMax = 100; // mid SPD
								else if(pitcher.pitchtypeSpd>=10) pitcher.ballFrameMax = 105; // slow SPD
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 110; // very slow
// 95~115
								pitcher.ballFrameMax = 95+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(7);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==6) { // CIRCLE
								pitcher.ballstate=ST_BALL_SINKER;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								// Circle, overhand and drop compare pitchtypeSpd with 2 to 5
								// instead of thresholds, but the formula that follows overrides
								// the result as well.
								if(pitcher.pitchtypeSpd==2) pitcher.ballFrameMax = 100;
								else if(pitcher.pitchtypeSpd==3) pitcher.ballFrameMax = 105;
								else if(pitcher.pitchtypeSpd==4) pitcher.ballFrameMax = 110;
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 115;
// 100~120
								pitcher.ballFrameMax = 100+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(6);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==5) { // OVERHAND
								pitcher.ballstate=ST_BALL_CURVE;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd==2) pitcher.ballFrameMax = 105;
								else if(pitcher.pitchtypeSpd==3) pitcher.ballFrameMax = 110;
								else if(pitcher.pitchtypeSpd==4) pitcher.ballFrameMax = 115;
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 120;
// 105~125
								pitcher.ballFrameMax = 105+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(5);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							}
							else if(pitcher.pitchtype==2) { // DROP
								pitcher.ballstate=ST_BALL_CHANGEUP;
								pitcher.ballSx = pitcher.pitchBSX;
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								if(pitcher.pitchtypeSpd==2) pitcher.ballFrameMax = 110;
								else if(pitcher.pitchtypeSpd==3) pitcher.ballFrameMax = 115;
								else if(pitcher.pitchtypeSpd==4) pitcher.ballFrameMax = 120;
								else if(pitcher.pitchtypeSpd>=5) pitcher.ballFrameMax = 125;
// 110~130
								pitcher.ballFrameMax = 110+(99-pitcher.pitchtypeSpd)*20f/99f; 
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(2);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1;
							} 
							else { // SLOW ball
								pitcher.ballstate=ST_BALL_STRAIGHT;
								pitcher.ballSx = pitcher.pitchBSX; 
								pitcher.ballSy = pitcher.pitchBSY;
								pitcher.shadowSy = 45; 
								pitcher.shadowDy = 119;
								pitcher.ballFrame = 0;
								pitcher.ballFrameMax = 150; // very slow SPD
								pitcher.ballFrameSpd = 5;
								getStrikeRegion(0);
								pitcher.ballDx = bezierSzoneDx1; pitcher.ballDy = bezierSzoneDy1; 
							}
							this.reducePitcherState(pitcher.pitchtypeI);
							// The drawn positions are seeded with the release point, so the
							// sprites appear there before the first flight tick.
							pitcher.bx = pitcher.ballSx; pitcher.by = pitcher.ballSy;
							pitcher.bsx = pitcher.ballSx; pitcher.bsy = pitcher.shadowSy;
							pitcher.spr_ball.setVisible(true);
							pitcher.spr_ball.setPosition(
									this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
									this.getCocosY((int)pitcher.by,mBallRegion.getHeight())
							);
							pitcher.spr_ball.setScale(1);
							pitcher.spr_ballshadow.setVisible(true);
							pitcher.spr_ballshadow.setPosition(
									this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
									this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
							);
							pitcher.spr_ballshadow.setScale(1);
							pitcher.spr_balltarget.setVisible(true);
							// The target marker starts at a fixed (160,-50) until the first flight
							// tick moves it to the 95% point.
							pitcher.spr_balltarget.setPosition(
									this.getCocosX(160,mBatballCurRegion.getWidth()), 
									this.getCocosY(-50,mBatballCurRegion.getHeight())
							);
						}
						pitcher.spr[pitcher.actNum].setVisible(true);
					}
				}
			}
			else if(pitcher.state==ST_PITCHER_AFTER) { // finish-body
				// Pitch selection returns only once the hitter is back in ready state and no ball
				// is in flight. Only slots whose pitchtype is not -1 get their bars. Setting
				// pitchtype to -1 marks that nothing is chosen yet.
				if(hitter.state==ST_HITTER_READY && pitcher.ballstate==ST_BALL_NONE) {
					pitcher.state=ST_PITCHER_SELPITCHTYPE;
					spr_pselwin.setVisible(true);
					for(int i=0;i<4;i++) {
						pitcher.pitchtype_txt[i].setVisible(true);
						if(pitcherData[pitcher.who].pitchtype[i]!=-1) {
							spr_pselspdbar[i].setVisible(true);
							spr_pselmovbar[i].setVisible(true);
							spr_pselctrl[i].setVisible(true);
						}
					}
					pitcher.pitchtype = -1;
					pitcher.spr[pitcher.actNum].setVisible(false);
					pitcher.actNum = 0;
					pitcher.spr[pitcher.actNum].setVisible(true);
				}
			}
			
			// Each tick rebuilds a quadratic Bezier from the start, control and end points.
			// Breaking pitches move ballDx/ballDy once past half of ballFrameMax, so the end
			// point, the shadow and the target marker drift during the second half of the flight.
			if(pitcher.ballstate==ST_BALL_STRAIGHT) { // {{{ fast ball
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
				p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				// The shadow follows a straight line from shadowSy 45 to shadowDy 119, not the
				// curve.
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.spr_ball.setPosition(
							this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
							this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				// Ball and shadow shrink from scale 1 to 0.5 over the flight.
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy, mShadowBallRegion.getHeight())
						);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				// For any nonzero ballFrameMax this parameter reduces to 19/20 = 0.95, so the
				// target marker shows the point 95% along the current curve. Because p3 is
				// overwritten here, catchAfterJudge below receives this 95% point, not the
				// position where the ball was last drawn.
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y, mBatballCurRegion.getHeight())
						);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				// Past ballFrameMax the pitch is over; the ball, shadow and marker are hidden
				// before judging.
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					// A swing that found nothing to hit (state 2) is reset to ready when the pitch
					// ends. The catch judgement still follows.
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} fast ball
			else if(pitcher.ballstate==ST_BALL_FORK) { // {{{ curve ball
				// After half of ballFrameMax the curve's ballDy falls by 0.6+0.6*pitchtypeMov/40
				// per tick, which is 1.2 when pitchtypeMov is 40.
				if(pitcher.ballFrameMax*2.f/4.f<pitcher.ballFrame) {
					pitcher.ballDy-= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
							pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
						);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
						);
				
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			}  // }}} curve ball
			else if(pitcher.ballstate==ST_BALL_SLIDER) { // {{{ sinker hooking 
				if(pitcher.ballFrameMax*2.f/4.f<pitcher.ballFrame) {
					// The sideways break depends on handside: 1 moves ballDx down and any other
					// value moves it up.
					if(pitcher.handside==HAND_RIGHT) pitcher.ballDx-= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx+= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.3f+0.2f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
						);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
						);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=3;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} sinker hooking
			else if(pitcher.ballstate==ST_BALL_2SEAM) { // {{{ slider cut 
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==HAND_RIGHT) pitcher.ballDx+= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx-= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy+= 0.1f+0.1f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
				p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=3;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} slider cut 
			else if(pitcher.ballstate==ST_BALL_CUTTER) { // {{{ fork cut  
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==HAND_RIGHT) pitcher.ballDx-= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx+= 0.4f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.1f+0.1f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = (pitcher.ballSx+pitcher.ballDx)/2.f; 
				p1.y = (pitcher.ballSy+pitcher.ballDy)/2.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}
					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} fork cut 
			else if(pitcher.ballstate==ST_BALL_SINKER) { // {{{ circle dance
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==HAND_RIGHT) pitcher.ballDx+= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx-= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.7f+0.3f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; 
				p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}
					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} circle dance
			else if(pitcher.ballstate==ST_BALL_CURVE) { // {{{ overhand
				if(pitcher.ballFrameMax/2.f<pitcher.ballFrame) {
					if(pitcher.handside==HAND_RIGHT) pitcher.ballDx-= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					else pitcher.ballDx+= 0.6f+0.2f*pitcher.pitchtypeMov/40.f;
					pitcher.ballDy-= 0.8f+0.4f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; 
				p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)*3/4.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);

				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
				);
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}
					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} overhand
			else if(pitcher.ballstate==ST_BALL_CHANGEUP) { // {{{ drop 
				if(pitcher.ballFrameMax*2.f/4.f<pitcher.ballFrame) {
					pitcher.ballDy-= 0.6f+0.6f*pitcher.pitchtypeMov/40.f;
				}
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p1.x = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)/2.f; 
				p1.y = pitcher.ballSy+(pitcher.ballDy-50)/3.f; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				p3 = getBezier(p0,p1,p2, pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.bx = p3.x; pitcher.by = p3.y;
				pitcher.bsx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				p3 = getBezier(p0,p1,p2, pitcher.ballFrameMax*19.f/20.f/pitcher.ballFrameMax);
				pitcher.spr_balltarget.setPosition(
						this.getCocosX((int)p3.x, mBatballCurRegion.getWidth()), 
						this.getCocosY((int)p3.y,mBatballCurRegion.getHeight())
						);
				
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				// This cap is below the starting speed of 5, so after its first tick the drop
				// moves at 4.5 per tick, slower than every other pitch.
				if(pitcher.ballFrameSpd>4.5f) pitcher.ballFrameSpd = 4.5f;
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false);
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);
					if(hitter.state==ST_HITTER_AIMING) { // if swing-No hiting state
						hitter.state = ST_HITTER_READY;
						hitter.spr_hitmark.setVisible(false);
						hitter.spr_powermark.setVisible(false);
						for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
						hitter.spr_ready[hitter.actNum].setVisible(false);
						hitter.actNum = 0;
						hitter.actCount=1;
					}

					this.catchAfterJudge(p3.x, p3.y);
				}
			} // }}} drop
			else if(pitcher.ballstate==ST_BALL_HITTED) { // {{{ hitted off
				// The batted ball travels a straight line from ballSx/Sy to ballDx/Dy. Its shadow
				// runs from the frozen shadowSy to 72.
				p0.x = pitcher.ballSx; p0.y = pitcher.ballSy; p2.x = pitcher.ballDx; p2.y = pitcher.ballDy;
				pitcher.bx = pitcher.ballSx+(pitcher.ballDx-pitcher.ballSx)*
								pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.by = pitcher.ballSy-(pitcher.ballSy-pitcher.ballDy)*
							 pitcher.ballFrame/pitcher.ballFrameMax;
				pitcher.bsx = pitcher.bx;
				pitcher.bsy = pitcher.shadowSy-(pitcher.shadowSy-pitcher.shadowDy)*
								pitcher.ballFrame/pitcher.ballFrameMax;	
				pitcher.spr_ball.setPosition(
						this.getCocosX((int)pitcher.bx, mBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.by, mBallRegion.getHeight())
				);
				pitcher.spr_ball.setScale(1- 0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				pitcher.spr_ballshadow.setPosition(
						this.getCocosX((int)pitcher.bsx, mShadowBallRegion.getWidth()), 
						this.getCocosY((int)pitcher.bsy,mShadowBallRegion.getHeight())
				);
				pitcher.spr_ballshadow.setScale(1-0.5f*pitcher.ballFrame/pitcher.ballFrameMax);
				
				// no bezier, straight line
				
				pitcher.ballFrame+=pitcher.ballFrameSpd; pitcher.ballFrameSpd+=0.2f;
				if(pitcher.ballFrameSpd>5.5f) pitcher.ballFrameSpd = 5.5f;
				// Landing switches to the field view. The players are placed, the field scroll is
				// set, and the batted ball restarts at (300,41), the origin used for
				// hittedballDx/Dy.
				if(pitcher.ballFrame>pitcher.ballFrameMax) {
					if(config.soundOn) mShout.play();
					pitcher.ballstate=ST_BALL_NONE;
					pitcher.spr_ball.setVisible(false); // hide ball
					pitcher.spr_ballshadow.setVisible(false);
					pitcher.spr_balltarget.setVisible(false);

					/* change mode from hitting to field defence */
					fieldModeOn = true;
					// ShowField  - reset field position
					spr_fieldhitter.setVisible(true);
					spr_fieldpitcher.setVisible(true);
					fpitcherx=330; fpitchery=154;
					// Hitter handside 2 stands at a different field spot than any other value.
					if(hitter.handside==HAND_LEFT) {
						fhitterx=309; fhittery=49;
					}
					else {
						fhitterx=290; fhittery=52;
					}
					spr_scene.setVisible(false);
					scrSx=0;
					// The vertical scroll offset is the map height minus the screen height, and
					// the field sprite is placed at its negative.
					scrSy=mapSize.y-screenSize.y;
					spr_field.setPosition(-scrSx, -scrSy);
					spr_field.setVisible(true);
					spr_strikezone.setVisible(false);
					hittedballSx=300; hittedballSy=41;
					hballpx = hittedballSx; hballpy = hittedballSy;
					hballshx = hittedballSx; hballshy = hittedballSy;
					prevp4x = hballpx; prevp4y = hballpy;
					spr_hittedball.setPosition(
							this.getCocosX((int)hittedballSx, mHittedballRegion.getWidth()), 
							this.getCocosY((int)hittedballSy,mHittedballRegion.getHeight())
					);
					spr_hittedball.setVisible(true);
					spr_hittedshadow.setPosition(
							this.getCocosX((int)hittedballSx, mHittedshadowRegion.getWidth()), 
							this.getCocosY((int)hittedballSy,mHittedshadowRegion.getHeight())
					);
					spr_hittedshadow.setVisible(true);
					
					for(int i=0;i<hitter.spr_cnt;i++) hitter.spr[i].setVisible(false);
					for(int i=0;i<pitcher.spr_cnt;i++) pitcher.spr[i].setVisible(false);
				}
			} // }}} hitted off
		}
	}

	
	// Advances the game by one frame
    public boolean GameplayStep() 
    {
    	// While a change is pending or the derby has ended, every frame returns the last result
    	// unchanged and nothing else advances, including gameTimer.
    	if(changeOn || endOfHomerunderby) return GameplayStepReturn;
    	
    	// The play-ball banner counts down regardless of mode, and is removed once, when it
    	// reaches zero.
    	if(playballTimer > 0)
    	{
    		playballTimer--;
    		if(playballTimer <= 0)
    		{
    			playballTimer = 0;
    			mEngine.getScene().getLayer(17).removeEntity(spr_ftplayball);
    			spr_ftplayball = null;
    			
    			if(config.soundOn)
    			{
    				mPlayshout.play();
    			}
    		}
    	}
    	
    	// Field mode and the special effect each take the whole frame, so the hitter change,
    	// pitcher change, inning end and mode processing wait until they finish.
    	if(fieldModeOn)
    	{
    	    FieldModeProcess();
    	    return GameplayStepReturn;
    	}
    	else if(speffectOn)
    	{
    		for(int i = 0 ; i < 4 ; i++)
    		{
    			spr_speffect[i].setVisible(false);
    		}
    		speffectTimer++;
    		if(speffectTimer >= 8)
    		{
    			speffectOn = false;
    		}
    		else
    		{
    			// The timer is 1 to 7 here, so each of the four frames stays up for two ticks: 1
    			// shows frame 0, and 6 and 7 show frame 3.
    			spr_speffect[speffectTimer / 2].setVisible(true);
    		}
    		return GameplayStepReturn;
    	}
    	
    	if(hitterChangeOn)
    	{
			// This branch returns every frame, so normal play is paused for the whole countdown.
			hitterChangeTimer--;
			if(hitterChangeTimer <= 0)
			{
				// In this code, inningTurn 1 swaps the away team's hitter and the home team's
				// pitcher.
				if(innings.inningTurn == AWAY_ATTACK_TURN)
				{
					if(awayteam.whoHitting == 0)
					{
						awayteam.whoHitting = 1;
					}
					else
					{
						awayteam.whoHitting = 0;
					}
				}
				else
				{
					if(hometeam.whoHitting == 0)
					{
						hometeam.whoHitting = 1;
					}
					else
					{
						hometeam.whoHitting = 0;
					}
				}
				changeWhat = HITTER_CHANGE;
				// A false return with scheduleWhat set hands control to the caller; later frames
				// return it again until changeOn is cleared.
				GameplayStepReturn = false;
				scheduleWhat = 4;
			}  
			
			return GameplayStepReturn;
    	}
    	else if(comChangePitcherOn)
    	{
    		// Unlike the hitter change, play keeps running while this timer counts down; only the
    		// final tick returns early.
    		comChangePitcherTimer--;
			if(comChangePitcherTimer <= 0)
			{
				if(innings.inningTurn == AWAY_ATTACK_TURN)
				{
					if(hometeam.whoPitching == 0)
					{
						hometeam.whoPitching = 1;
					}
					else
					{
						hometeam.whoPitching = 0;
					}
				}
				else
				{
					if(awayteam.whoPitching == 0)
					{
						awayteam.whoPitching = 1;
					}
					else
					{
						awayteam.whoPitching = 0;
					}
				}
				
				changeWhat = PITCHER_CHANGE;
				
				comChangedPitcher = true;
				
				GameplayStepReturn = false;
				scheduleWhat = 4;

				return GameplayStepReturn;
			}    
    	}	
		
		if(inningEnd)
		{
			if(innings.trainingOn)
			{
				if(gameMode == 2 && tutorNum == 7)
				{
					tutorOk = true;
					tutorNum = 8;
					tutorRedraw = true;
					inningEnd = false;
					tutorTimer = 90;
				}
				else
				{
					tutorRetry = true;
					tutorOk = true;
					tutorTimer = 90;
					inningEnd = false;
				}
			}			
			else if (!fieldModeOn && 
					((gameMode == 2 && pitcher.state == ST_PITCHER_SELPITCHTYPE) ||
					(gameMode == 1 && pitcher.state == ST_PITCHER_READY)) )
			{
				if(innings.homerundurbyOn)
				{
					if(config.difficulty == 1)
					{
						if(innings.homerundurbyWho == 0)
						{
							// The best score index depends on both values: difficulty 1 uses 0 or
							// 1 and any other difficulty uses 2 or 3, picked by homerundurbyWho.
							// It is saved only when beaten, so a tie does not write the file.
							if(config.bestHomeruns[0] < innings.homerunCount)
							{
								config.bestHomeruns[0] = innings.homerunCount;
								config.save(cfgFile);
							}
						}
						else
						{
							if(config.bestHomeruns[1] < innings.homerunCount)
							{
								config.bestHomeruns[1] = innings.homerunCount;
								config.save(cfgFile);
							}
						}
					}
					else
					{
						if(innings.homerundurbyWho == 0)
						{
							if(config.bestHomeruns[2] < innings.homerunCount)
							{
								config.bestHomeruns[2] = innings.homerunCount;
								config.save(cfgFile);
							}
						}
						else
						{
							if(config.bestHomeruns[3] < innings.homerunCount)
							{
								config.bestHomeruns[3] = innings.homerunCount;
								config.save(cfgFile);
							}
						}
					}
					
					endOfHomerunderby = true;  
					spr_popupui.setVisible(true);
					homerundb_txt = new Text(0,0,mChgFont,innings.homerunCount + " homeruns!");
					mEngine.getScene().getLayer(17).addEntity(homerundb_txt);
					homerundb_txt.setColor(1.0f, 1.0f, 1.0f);
					// This centres the result text on (240, 168).
					homerundb_txt.setPosition(240 - homerundb_txt.getWidth() / 2.0f,
							168 - homerundb_txt.getHeight() / 2.0f);
				}
				else
				{										
    				GameplayStepReturn = false;
    				scheduleWhat = 3;
				}
				
				return GameplayStepReturn;
			}
		}
		
		if(gameMode == 1)
		{
			HitterModeProcess();
		}
		else if(gameMode == 2)
		{
			PitcherModeProcess();
		}
		
		if(innings.inningNum > 0)
		{
    		// The info bar is rebuilt once every 60 counted frames, including the first frame,
    		// when gameTimer is 0.
    		if(gameTimer % 60 == 0)
    		{
    			String inning_txt = "";
    			String infobar = "";
    			
    			if(innings.inningNum == 1)
    			{
    				inning_txt = "1ST";
    			}
    			else if(innings.inningNum == 2)
    			{
    				inning_txt = "2ND";
    			}
    			else if(innings.inningNum == 3)
    			{
    				inning_txt = "3RD";
    			}
    			else if(innings.inningNum >= 4)
    			{
    				// Every inning from 4 on takes "TH", for example 11 gives "11TH".
    				inning_txt = innings.inningNum + "TH";
    			}
    			
    			// Info bar text
    			if(innings.homerundurbyOn)
    			{
    				if(config.difficulty == 1)
    				{
    					if(innings.homerundurbyWho == 0)
    					{
    						infobar = "Homerun: " + innings.homerunCount + "   Best: " + config.bestHomeruns[0];
    					}
    					else
    					{
    						infobar = "Homerun: " + innings.homerunCount + "   Best: " + config.bestHomeruns[1];
    					}
    				}
    				else
    				{
    					if(innings.homerundurbyWho == 0)
    					{
    						infobar = "Homerun: " + innings.homerunCount + "   Best: " + config.bestHomeruns[2];
    					}
    					else
    					{
    						infobar = "Homerun: " + innings.homerunCount + "   Best: " + config.bestHomeruns[3];
    					}
    				}

    			}
    			else
    			{		
    				if(innings.inningTurn == AWAY_ATTACK_TURN)
    				{
    					if(hometeam.userCtrl)
    					{
    						infobar = inning_txt + "      You " + innings.hometeamScore + " - " +
    							innings.awayteamScore + " Com";
    					}
    					else
    					{
    						infobar = inning_txt + "      Com " + innings.hometeamScore + " - " +
    							innings.awayteamScore + " You";
    					}
    				}
    				else
    				{
    					if(hometeam.userCtrl)
    					{
    						infobar = inning_txt + "      You " + innings.hometeamScore + " - " + 
    							innings.awayteamScore + " Com";
    					}
    					else
    					{
    						infobar = inning_txt + "      Com " + innings.hometeamScore + " - " +
    							innings.awayteamScore + " You";
    					}
    				}
    			}
    			
    			infobar_txt.setText(infobar);
    		}
		}
    		
		// Home bat ending condition
		if(innings.inningNum >= 3 && innings.inningTurn == HOME_ATTACK_TURN)
		{	
			if(!inningEnd && innings.hometeamScore > innings.awayteamScore)
    		{
    			inningEnd = true;
    			inningEndCount = 60;
    		}
		}
		
		// 10-run rule
		if(!inningEnd)
		{
			// A lead of 10 or more by either side ends the game.
			if((innings.hometeamScore - innings.awayteamScore) >= 10 ||
					(innings.awayteamScore - innings.hometeamScore) >= 10)
			{
				inningEnd = true;
				inningEndCount = 60;
			}				
		}
		
		// After three losses the count always goes back to 0, but only tutorial step 7 in pitcher
		// mode turns that into a retry.
		if(inningLosePoint >= 3)
		{
			if(innings.trainingOn && gameMode == 2 && tutorNum == 7)
			{
				tutorRetry = true;
				tutorOk = true;
				tutorTimer = 90;
			}

			inningLosePoint = 0;
		}
		
		if(innings.trainingOn)
		{
			if(gameMode == 1)
			{
				if(tutorNum == 2)
				{
					// Tutorial step 2 passes on the first run by either side, and step 4 passes
					// once either side has 3 runs.
					if(innings.awayteamScore >= 1 || innings.hometeamScore >= 1)
					{
						resetTutorState();
						tutorNum = 3;   						
						tutorRedraw = true;
						
						tutorOk = true;
						tutorTimer = 90;
						
						if(config.soundOn)
						{
							mClear.play();
						}
					}
				}
				else if(tutorNum == 4)
				{
					if(innings.awayteamScore >= 3 || innings.hometeamScore >= 3)
					{
						tutorOk = true;
						tutorTimer = 120;
						tutorNum = 5;
						tutorRedraw = true;
						
						if(config.soundOn)
						{
							mClear.play();
						}
					}
				}
			}
		}
		
		// This is reached only on frames that do not return early, so paused frames do not advance
		// the info bar timing.
		gameTimer++;
    	
    	return GameplayStepReturn;
    }

}
