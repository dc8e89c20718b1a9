package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity
    implements Scene.IOnSceneTouchListener, Constants {

    // Special effect
    private boolean speffectOn;
    private int speffectTimer;
    private Sprite[] spr_speffect;

    private int changeWhat;

    private int gameTimer;
    
    // Home run derby
    private boolean endOfHomerunderby;
    private Text homerundb_txt;
    private int inningEndCount;  
    inningInfo innings;

	// Sprite
    private Sprite spr_ftplayball;
    private Sprite spr_popupui;
    
    private int playballTimer;
    
    teamInfo hometeam;
    teamInfo awayteam;

    // Sound
    private Music mPlayshout;
    private Music mClear;
    
    ConfigData config;
    pitcherInfo pitcher;
    
    // fonts
    private Font mChgFont;
    private ChangeableText infobar_txt;
    
    String cfgFile;
    
    // tutorial
    private boolean tutorOk;
    private boolean tutorRetry;
    private int tutorNum;
    private int tutorTimer;
    private boolean tutorRedraw;
    
    private int gameMode; // 1: hitter, 2: pitcher
	
    private boolean inningEnd;
    private int inningLosePoint;

    // pitcher change
    private boolean fieldModeOn; // whether field mode is running
    
    private boolean comChangePitcherOn; // whether comChangePitcherTimer is counting down
    private int comChangePitcherTimer; // changes pitcher when it reaches zero
    
    private boolean hitterChangeOn;
    private int hitterChangeTimer;
    
    boolean changeOn;
    
    private boolean GameplayStepReturn;
    
    // check is com changed pitcher?
    private boolean comChangedPitcher;
    
    // scheduled action for the caller
    private int scheduleWhat;
	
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
				if(innings.inningTurn == 1)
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
				changeWhat = 2;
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
				if(innings.inningTurn == 1)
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
				
				changeWhat = 1;
				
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
					((gameMode == 2 && pitcher.state == 1) ||
					(gameMode == 1 && pitcher.state == 2)) )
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
    				if(innings.inningTurn == 1)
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
		if(innings.inningNum >= 3 && innings.inningTurn == 2)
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
