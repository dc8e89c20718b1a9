package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/*
 * Main game activity. renewInfoState() refreshes the on-screen sprites that display
 * hitter and pitcher information for the current game mode.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
    private int gameMode;

	private Sprite spr_hcondition;			// 타자 컨디션
	private Sprite spr_hcontactpt;			// 타자 컨택능력
	private Sprite spr_hpowerpt; 			// 타자 파워능력
	
	private Sprite spr_pcondition;			// 투수 컨디션
	
	private TextureRegion[] mGradeRegion = new TextureRegion[5]; 		// 능력치별 별 등급
	private TextureRegion[] mConditionRegion = new TextureRegion[5]; 		// 컨디션 별 등급
	private TextureRegion[] mBatcursRegion;		// 컨택 등급별 타격 커서

	pitcherDataInfo[] pitcherData;	// 선수 데이터
	inningInfo innings;			// 게임 인닝 정보

	teamInfo hometeam;			// 홈팀 정보
	teamInfo awayteam;			// 원정팀 정보

	private Sprite[] spr_pselspdbar;		//플레이어 초기화면 구종별 스피드
	private Sprite[] spr_pselmovbar; 		//플레이어 초기화면 구종별 무브먼트
	private Sprite[] spr_pselctrl; 			//플레이어 초기화면 구종별 컨트롤

	private Sprite[][] spr_pchgspdbar;		//교체창 구종별 스피드
	private Sprite[][] spr_pchgmovbar; 		//교체창 구종별 무브먼트
	private Sprite[][] spr_pchgctrl; 		//교체창 구종별 컨트롤
	private Sprite[] spr_pchgcondition;		//교체창 선수 컨디션
	private Sprite[] spr_hchgpower;			//교체창 파워
	private Sprite[] spr_hchgcontact;		//교체창 컨택
	
	hitterInfo hitter;
	pitcherInfo pitcher;
	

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
			if(hitter.handside == 1) spr_hpowerpt.setPosition(getCocosX(454,mGradeRegion[j].getWidth()),getCocosY(34,mGradeRegion[j].getHeight()));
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
			if(hitter.handside == 1) spr_hcontactpt.setPosition(getCocosX(454,mGradeRegion[j].getWidth()),getCocosY(14,mGradeRegion[j].getHeight()));
			else spr_hcontactpt.setPosition(getCocosX(79,mGradeRegion[j].getWidth()),getCocosY(14 + adadj,mGradeRegion[j].getHeight()));
			
			mEngine.getScene().getLayer(9).removeEntity(spr_hcondition);
			spr_hcondition = null;
			// When inningTurn is 1, the away team's batter and the home team's pitcher are read.
			// Any other value swaps the two teams.
			if(innings.inningTurn==1) {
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
			if(hitter.handside == 1) spr_hcondition.setPosition(getCocosX(389,mConditionRegion[j].getWidth()),getCocosY(57,mConditionRegion[j].getHeight()));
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
			if(innings.inningTurn==1) {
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
			if(hitter.handside == 1) spr_pcondition.setPosition(getCocosX(389,mConditionRegion[j].getWidth()),getCocosY(274,mConditionRegion[j].getHeight()));
			else spr_pcondition.setPosition(getCocosX(14,mConditionRegion[j].getWidth()),getCocosY(274,mConditionRegion[j].getHeight()));
			
			

			
	    	// who holds player ids taken from the batting team's list, and wcon holds the team
	    	// slot (0 or 1) that indexes the condition arrays. The current batter always goes into
	    	// index 0 and the other into index 1, so the current one gets the row with no offset.
	    	if(innings.inningTurn == 1) {	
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
				if(innings.inningTurn==1) {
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
			if(innings.inningTurn==1) {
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
			if(innings.inningTurn==1) {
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
	    	if(innings.inningTurn == 1) {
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
				if(innings.inningTurn==1) {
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
    

}
