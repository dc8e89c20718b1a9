package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants
{
	teamInfo hometeam;
	teamInfo awayteam;
	hitterInfo hitter;
	pitcherInfo pitcher;
   pitcherDataInfo[] pitcherData;
   hitterDataInfo[] hitterData;
	inningInfo innings;
	ConfigData config;

   private int szoneCx, szoneCy, szoneDx, szoneDy;
   private int tutorNum;
	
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
	if(innings.inningTurn == 1){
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
    if(pitcher.ballstate == 0){
        p2.x = (pitcher.ballSx + pitcher.ballDx)/2.0f;
        p2.y = (pitcher.ballSy + pitcher.ballDy)/2.0f;
    }
    else if(pitcher.ballstate == 1){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/2.0f;
        pbadjy = -5.0f;
    }
    else if(pitcher.ballstate == 3){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/2.0f;
        if(pitcher.handside == 1){
            pbadjx = -5.0f;
            pbadjy = -2.0f;
        }
        else{
        	pbadjx = 5.0f;
        	pbadjy = -2.0f;
        }
    }
    else if(pitcher.ballstate == 4){
        p2.x = (pitcher.ballSx + pitcher.ballDx)/2.0f;
        p2.y = (pitcher.ballSy + pitcher.ballDy)/2.0f;
        if(pitcher.handside == 1){
            pbadjx = 2.0f;
        }
        else{
        	pbadjx = -2.0f;
        }
    }
    else if(pitcher.ballstate == 7){
        p2.x = (pitcher.ballSx + pitcher.ballDx)/2.0f;
        p2.y = (pitcher.ballSy + pitcher.ballDy)/2.0f;
        if(pitcher.handside == 1){
            pbadjx = -2.0f;
        }
        else{
        	pbadjx = 2.0f;
        }
    }
    else if(pitcher.ballstate == 6){
        p2.x = pitcher.ballSx + (pitcher.ballDx- pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)/3.0f;
        if(pitcher.handside == 1){
            pbadjx = 4.0f;
            pbadjy = -5.0f;
        }
        else{
        	pbadjx = -4.0f;
        	pbadjy = -5.0f;
        }
    }
    else if(pitcher.ballstate == 5){
        p2.x = pitcher.ballSx + (pitcher.ballDx - pitcher.ballSx)/2.0f;
        p2.y = pitcher.ballSy + (pitcher.ballDy - 50.0f)*3.0f/4.0f;
        if(pitcher.handside == 1){
            pbadjx = -4.0f;
            pbadjy = -5.0f;
        }
        else{
        	pbadjx = 4.0f;
        	pbadjy = -5.0f;
        }
    }
    else if(pitcher.ballstate == 2){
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
            if(innings.inningTurn == 1){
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
      			adj = (int)(hometeam.padjall[hometeam.whoPitching][pi]) * 20;
      		}
      		else{
      			adj = (int)(hometeam.padjall[(hometeam.whoPitching + 1)%2][pi]) * 20;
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
      			adj = (int)(awayteam.padjall[awayteam.whoPitching][pi]) * 20;
      		}
      		else{
      			adj = (int)(awayteam.padjall[(awayteam.whoPitching + 1)%2][pi]) * 20;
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
            if(innings.inningTurn == 1){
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
      			adj = (int)(hometeam.padjall[hometeam.whoPitching][pi]) * 10;
      		}
      		else{
      			adj = (int)(hometeam.padjall[(hometeam.whoPitching + 1)%2][pi]) * 10;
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
      			adj = (int)(awayteam.padjall[awayteam.whoPitching][pi]) * 10;
      		}
      		else{
      			adj = (int)(awayteam.padjall[(awayteam.whoPitching + 1)%2][pi]) * 10;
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
            if(innings.inningTurn == 1){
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
      			adj = (int)(hometeam.padjall[hometeam.whoPitching][pi]);
      		}
      		else{
      			adj = (int)(hometeam.padjall[(hometeam.whoPitching + 1)%2][pi]);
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
      			adj = (int)(awayteam.padjall[awayteam.whoPitching][pi]);
      		}
      		else{
      			adj = (int)(awayteam.padjall[(awayteam.whoPitching + 1)%2][pi]);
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
            if(innings.inningTurn == 1){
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

}
