package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity
implements Scene.IOnSceneTouchListener,Constants
{
	/**
	 * A contact rating of 2 to 6 maps to 20 down to 12 in steps of 2. Any other rating keeps 12.
	 * Only from inning 1 on is the batting slot's hadjctrl (-1..1) doubled and added. For example,
	 * contact 3 with hadjctrl 1 gives 18 + 2 = 20.
	 */
	public int getHitterContact(int hcon, int who){
		int res=12;
		int adj=0;
		
		if(innings.inningNum>0){ 
			if(innings.inningTurn==1){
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

								ptutorX=(int)(szoneCx-szoneDx+10+(RAND(35)));
								ptutorY=(int)(szoneCy-szoneDy+10+(RAND(44)));
								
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
								
								ptutorX=(int)(szoneCx-szoneDx+10+(RAND(35)));
								ptutorY=(int)(szoneCy-szoneDy+10+(RAND(44)));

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
				if(innings.inningTurn==1){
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
					    if(innings.inningTurn==1){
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
	

	private int continueHit, continueStrike, continueHomerun;
	private int judgement; //1이면 strike   9이면 ball
	private int hitterChangeTimer;
	private boolean hitterChangeOn;
	private boolean inningEnd;
	private int inningEndCount;

	private int gameMode;
	private boolean tutorOk, tutorRedraw;
	private int tutorTimer;
	private int tutorNum; //0 설명안함 1자세 2스윙 3직구 4커브 5체인지업 6슬라이더
	private int szoneCx,szoneCy,szoneDx,szoneDy;
	private int ptutorX, ptutorY;
	ConfigData config;
	inningInfo innings;
	teamInfo hometeam;
	teamInfo awayteam;
	hitterDataInfo hitterData[];
	pitcherDataInfo pitcherData[];
	pitcherInfo pitcher;
	
	private Music mCatch;
	private Music m0Strike1;
	private Music m03Strike;
	private Music m04Ball;
	private Music m0Ball;
	private Music m0Out2;
	private Music mClear;
	
	
    private int[] continuePitch;
    private int[] pitchZone;

	private TextureRegion[] mTutorPZoneRegion;
	
	private Sprite spr_ptft,spr_judgeft[];
	
	private Sprite spr_strikezone;
	private Sprite spr_battype;
	private Sprite spr_checkbattype;

	private Sprite[] spr_redstrike;
	private Sprite[] spr_redball;
	private Sprite[] spr_redout;
	
	private Sprite[] spr_pointbase;
	private Sprite spr_ftout;
	private Sprite spr_tutorz;
	
	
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
		if(innings.inningTurn==1){//1이면 home팀 투수, away팀 타자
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
	
	
}
