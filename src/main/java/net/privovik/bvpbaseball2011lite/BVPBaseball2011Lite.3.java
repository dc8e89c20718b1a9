package net.privovik.bvpbaseball2011lite;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * One activity runs every screen on a single scene, switching between them through RunMode and
 * swapping resources on each change.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

    private boolean touchReturn;
    private boolean GameplayStepReturn;
    private int RunMode;
    private int menuMode;
    private int gameMode;
    private int nextInningADNum;
    
    /**
     * This is true only while the gameplay timer is switching to the next screen.
     */
    private boolean onLoadingRes;

    // Sounds
    private Music mBtn1;
    private Music mChamp;

    private Music mLose;
    // End of Sounds
    
    // Entity Regions
    private TextureRegion mFullinfoRegion;
    /**
     * Twelve help pages, indexed 0..11 by helppage.
     */
    private TextureRegion[] mHelpRegion = new TextureRegion[12];
    
    // Entity Sprites
    private Sprite spr_title;
    private Sprite spr_fullinfo;
    private Sprite[] spr_help = new Sprite[12];
    
    private Sprite spr_check;
    private Sprite spr_on;
    private Sprite spr_off;
    private Sprite spr_hdsel;
    private Sprite spr_qdefault;
    private Sprite spr_qhomeaway;
    
    /**
     * Index 0 is the tournament win image and index 1 the loss image.
     */
    private Sprite[] spr_res = new Sprite[2];
    
    // Entity Labels
    private Text[] hd_rec = new Text[4];
    private Text[] sel_txt;
    
    // Entity Numbers
    private int playballTimer;
    private int nowTeam;
    private int hitterbatType;
    private int arcade_sel1;
    private int arcade_sel2;
    // Entity Menu Values
    private boolean hdselOn;
    private boolean helpshowOn;
    private int helppage;
    private boolean q_defaultOn;
    private boolean q_homeawayOn;
    private boolean minihelpOn;
    private boolean helploaded;
    private boolean enterNameOn;
    
    /**
     * This is read when gameplay stops, to choose the next screen.
     */
    private int scheduleWhat;
    
    String cfgFile;
    String recFile;
    
    private boolean trainingClear;
    ConfigData config;
    tournamentInfo tournament;
        inningInfo innings;
    teamInfo hometeam; 
    teamInfo awayteam; 
    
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
			               	if((RunMode == 0)) {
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
			               				RunMode = 7;
			               			}
							} else if((RunMode == 7)){
			    		        touchReturn = false;
		               			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			               			// The top-left box leaves the info page for the main menu. The
			               			// other boxes open store listings and keep this page showing.
			               			if(location.x < 120 && location.y > 270){
			               				pScene.getLayer(0).removeEntity(spr_fullinfo);
			               				spr_fullinfo = null;
			               				
			               				LoadMainmenuRes();
		    			               	RunMode = 1;   
			    			               	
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
			    		}else if((RunMode == 1)){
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
						                                innings.homerunCount=0;
						                                innings.inningTurn = 1;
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
		    					               	     
		    			                            RunMode = 2;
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
			               				menuMode = 4;
			    		            	minihelpOn = true;
			               				playballTimer = 0;
			               				innings.homerundurbyOn = false;
			                            if (config.soundOn) mBtn1.play();
					               	    
					               	    RemoveMainmenuRes();
					               	    LoadTeamEditorRes();
					               	    RunMode = 5;
					               	    
			    		        	}else if (location.x < 215 && location.y > 210 && location.y < 265) { //기본연습 Selected
			               				
			               				minihelpOn = false;
			               				playballTimer = 0;
			               				
			               				RAND(100);

			               				trainingClear = false;
			    		            	innings.tournamentOn=false;
			                            innings.trainingOn=true;
			                            innings.homerundurbyOn = false;
			                            innings.inningNum=1;
			                            innings.inningTurn=1;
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
		                              
		                                RunMode=2;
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
		                                innings.inningTurn=1;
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
		                              
		                                RunMode=2;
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
			    }else if((RunMode == 3)) {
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
			               				if ((!(innings.inningNum==3 && innings.inningTurn==2 && innings.hometeamScore>innings.awayteamScore) &&
			               						!(innings.inningNum>3 && innings.inningTurn==1) && tt2 < 10) ||
			               						innings.hometeamScore==innings.awayteamScore ) {
			               				    // A training session lasts a single stage. Whenever
			               				    // play would continue it returns to the main menu
			               				    // instead, and the early return skips registering a
			               				    // gameplay timer.
			               				    if(innings.trainingOn){
		                                        RemoveNextInningRes();
		    		                            LoadMainmenuRes();
		    	    			                RunMode = 1;
		    	    			                return;
			               				    }else if(hometeam.userCtrl) {
			               				        if(innings.inningTurn==1) {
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
			               				        if(innings.inningTurn==1) {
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
                                            RunMode = 2;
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
	                                        RunMode = 6;
			               				}else{
			               					// 맨 메뉴로 리턴한다.
                                            RemoveNextInningRes();
	    		                            LoadMainmenuRes();
	    	    			                RunMode = 1;
		                                    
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
						}else if((RunMode == 4)){
		    		        touchReturn = false;
		    			               	if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
	       								if(config.soundOn) mBtn1.play();
		    			               				 
		                                // After a player change, gameplay resumes with a freshly
		                                // registered timer.
		                                RemoveChangePlayerRes();
		    	    			           
		    	    			           
		                                RunMode = 2;
		                                LoadGameplayRes();
		
		                                gamePlayLoopOn = true;
		                                GameplayStepReturn = true;
						           	}	
						}else if((RunMode == 5)){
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
							                               		 roastSetting(nowTeam*2);
									                             roastSetting(nowTeam*2+1);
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
		    				                                    innings.inningTurn=1;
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
		    				                                  
		    				                                    RunMode=2;
		    				                                    LoadGameplayRes();
		    				
		    				                                    gamePlayLoopOn = true;
		    				                                    GameplayStepReturn = true;
		    				                                }
		    				
		    			               					}else if(location.x <= 110 && location.y >= 270){
		    			               						
		    		                            // menuMode says what the editor is for: 3 is plain
		    		                            // editing, 1 picks the tournament team, 4 picks the
		    		                            // first arcade team, and 5 picks the second.
		    		                            if (menuMode == 3) {
		    			               					if(config.soundOn) mBtn1.play();
		    			               						q_defaultOn = true;
		    			               						spr_qdefault.setVisible(true);
		    		                            }else if (menuMode == 1) {  // 토너먼트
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
                                            		       RunMode=6;    
		                                            } else if (menuMode == 4) {
		    			               					if(config.soundOn) mBtn1.play();
						               						arcade_sel1 = nowTeam;
		                                                    // Choosing the first arcade team reloads the editor
		                                                    // in menuMode 5 to pick the opponent.
		                                                    menuMode = 5;
	
		                                                    RemoveTeamEditorRes();
		                                                    LoadTeamEditorRes();
		                                                    RunMode=5;
		                                            } else if (menuMode == 5) {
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
		    	    				                RunMode = 1;
			                                               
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
				                                    if (menuMode==5) {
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
							                        if (menuMode==5) {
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
				               						if( menuMode == 3)
				               			            if(config.soundOn == true) mBtn1.play();
			    		            			}else if(location.x > 130 && location.x < 265 && location.y > 235 && location.y < 273){
				               						if( menuMode == 3){
			    		                                if(config.soundOn == true) mBtn1.play();
				               						}
										        }else if(location.x > 130 && location.x < 265 && location.y > 130 && location.y < 163){
			               							if( menuMode == 3){
			    		                                if(config.soundOn==true) mBtn1.play();
			               							}
			    			               		}else if(location.x > 285 && location.x < 403 && location.y > 235 && location.y < 273){
				           							if( menuMode == 3){
			    		                                if(config.soundOn) mBtn1.play();
				           							}
			    		            			}else if(location.x > 285 && location.x < 403 && location.y > 130 && location.y < 163){
				               						if( menuMode == 3){
			    		                                if(config.soundOn) mBtn1.play();                                        	
				               						}
		    		                        }
	
										}
							}else if((RunMode == 6)) {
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

			               						if(config.soundOn && mLose.isPlaying()) mLose.pause();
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
			    	    			           RunMode = 1;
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
		    		                	           RunMode=6;
			               					}else{
						                        if(config.soundOn) mBtn1.play();
			        			                RemoveTournamentRes();
			                                    LoadMainmenuRes();
			    	    			            RunMode = 1;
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
	                            	            innings.inningTurn = 1;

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
	                                            innings.inningTurn = 1;
	                                                    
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
	    		                    	    RunMode=2;
	    		                        	LoadGameplayRes();
	
	    		                            gamePlayLoopOn = true;
	    		                            GameplayStepReturn = true;
	    		        		    	}
			               		    }
						    }else if((RunMode == 2)){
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
		    		        	        if ( RunMode == 2 && !GameplayStep() ) {
											pScene.unregisterUpdateHandler(pTimerHandler);
											onLoadingRes=true;

											RemoveGameplayRes();
											
											// scheduleWhat chooses where gameplay exits to: 4 goes
											// to the player-change screen, 3 to the
											// between-innings screen, and any other value to the
											// main menu.
											if(scheduleWhat==4) {
												LoadChangePlayerRes();
									            RunMode = 4;
											}else if(scheduleWhat==3) {
											    LoadNextInningRes();
									            RunMode = 3;
											}else{
											    LoadMainmenuRes();
									            RunMode = 1;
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
        
}
