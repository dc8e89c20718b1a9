package net.privovik.bvpbaseball2011lite;

import android.graphics.Color;
import android.graphics.Typeface;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Layout-based game activity that loads fonts, the title image, sounds, player and team data, and
 * tracks incoming calls through callOn.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
    
    //-------------------------------------
    // Classes
    //-------------------------------------
    hitterDataInfo  [] hitterData  = new hitterDataInfo [64];
    pitcherDataInfo [] pitcherData = new pitcherDataInfo[64];
    teamDataInfo    [] teamData    = new teamDataInfo   [32];
    ConfigData         config;
    
    //-------------------------------------
    // Memory data
    //-------------------------------------
    String  cfgFile;
    String  rosterFile;
    
    //-------------------------------------
    // Scene Elements
    //-------------------------------------
    private Texture mFontTexture;
    private Texture mChgFontTexture;
    private Font mFont;
    private Font mChgFont;
    
    private TextureRegion mTitleRegion;
    private Sprite spr_title;
    
    //-------------------------------------
    // SoundPlayer
    //-------------------------------------
    private Music mBtn1;
    private Music m03Strike;
    private Music m04Ball;
    private Music m0Ball;
    private Music m0Foul;
    private Music m0Infield;
    private Music m0Out2;
    private Music m0Sp_effect;
    private Music m0Speedy;
    private Music m0Strike1;
    private Music m1ru;
    private Music m2ru;
    private Music m3ru;
    private Music mCatch;
    private Music mChamp;
    private Music mClear;
    private Music mEnmhit;
    private Music mEnmhomerun;
    private Music mHit1;
    private Music mHomerun;
    private Music mInningchg;
    private Music mLose;
    private Music mMisshit;
    private Music mPitch;
    private Music mPlayball;
    private Music mPlayshout;
    private Music mShout;
    private Music mSwing;
    private Music mWin;
    private Music mWoodbat;
    
    private boolean GameplayStepReturn = true;
    
    //-------------------------------------
    // CallListener
    //-------------------------------------
    private boolean callOn;
    
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    
    //-------------------------------------
    // AdMob
    //-------------------------------------
    private AdView ad;
    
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
        
        // When the roster cannot be loaded, roastSetting(-1) is applied and the result is written
        // to rosterFile, so a later launch can load it.
        if (!loadRoster(rosterFile)) {
            roastSetting(-1);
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
}
