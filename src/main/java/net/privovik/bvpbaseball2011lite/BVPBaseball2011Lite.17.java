package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private int gameMode;
	
	teamInfo awayteam;
	teamInfo hometeam;
	private int szoneCx;
	private int szoneCy;
	private int szoneDx;
	private int szoneDy;
	private int hitterbatType;
	private int judgement;
	private boolean fieldModeOn;
	private boolean endOfHomerunderby;
	hitterInfo hitter;
	pitcherInfo pitcher;

	boolean changeOn;
	private boolean minihelpOn;
	private int tutorNum;
	private boolean tutorOk;
	private boolean hitterChangeOn;
	private boolean comChangePitcherOn;
	private boolean inningEnd;
	private int hittingJudge;
	private int hittingJudgeTimer;
	private int playballTimer;

	private int inningGetPoint;
	private int inningLosePoint;

	private int pitchZone[];
	private int continuePitch[];
	
	ConfigData config;
	inningInfo innings;
	
	private TextureRegion mPowerbatcurRegion;
	private TextureRegion mBatballCurRegion;
	private TextureRegion mCheckRegion;

	private Sprite spr_judgeft[];
	private Sprite spr_ptft;
	private Sprite spr_ftout;
	private Sprite spr_battype;
	private Sprite spr_checkbattype;
	private Sprite spr_strikezone;
	private Sprite spr_pointbase[];
	private Sprite spr_redball[];
	private Sprite spr_redstrike[];
	
	private Music mBtn1;
			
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
		    	if(hitter.on && hitter.state == 1) {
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
		    		hitter.state = 2;
		    		
		    		hitter.mouCX = location.x;
		    		hitter.mouCY = location.y;
		    		
		    		if(hitterbatType == 2) {
			    		hitter.spr_hitmark.setVisible(true);
			    		hitter.spr_hitmark.setPosition(getCocosX(szoneCx, (int)hitter.spr_hitmark.getWidth()), getCocosY(szoneCy, (int)hitter.spr_hitmark.getHeight()));
		    		} else {
		    			if(innings.inningTurn == 1) {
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
		    		if(pitcher.state == 2) {
		    			pitcher.state = 5;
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
		    			
		    			if(innings.inningTurn == 1) {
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
		    			} else if(innings.inningTurn == 2) {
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
		    	if(pitcher.on && pitcher.state == 2) {
		    		pitcher.state = 3;
		    		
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
			if(hitter.on && hitter.state == 2) {
				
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
			if(pitcher.on && pitcher.state == 3) {
				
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

}
