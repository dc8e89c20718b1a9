package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity implements
		Scene.IOnSceneTouchListener, Constants {
	
	private int gameMode;
	
	private int szoneCx, szoneCy; // 스트라이크 존(원의) X, Y 중심좌표
	private int szoneDx, szoneDy; // 스트라이크 존(원의) X, Y 반지름길이
	
	/**
	 * End coordinates found by getStrikeRegion for the current ball type and mode.
	 */
	private float bezierSzoneDx1, bezierSzoneDx2;
	private float bezierSzoneDy1, bezierSzoneDy2;
	
	teamInfo hometeam; // 홈팀
	
	inningInfo innings;
	pitcherInfo pitcher;
		
	tournamentInfo tournament;
	
	hitterDataInfo[] hitterData; // 회원 팀 타자 정보(총 64명)
	pitcherDataInfo[] pitcherData; // 회원 팀 투수 정보(총 64명)
	teamDataInfo[] teamData; // 팀 정보(총 32팀)
	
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
        } catch (Exception e) {;}
	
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
						(float)(((float)pitcher.ballFrameMax*3/4.0f)/(float)pitcher.ballFrameMax));
				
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
						(float)(((float)pitcher.ballFrameMax*3/4.0f)/(float)pitcher.ballFrameMax));
				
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
						(float)(((float)pitcher.ballFrameMax*3/4.0f)/(float)pitcher.ballFrameMax));
						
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
						(float)(((float)pitcher.ballFrameMax*3/4.0f)/(float)pitcher.ballFrameMax));
				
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
						(float)(((float)pitcher.ballFrameMax*19/20.0f)/(float)pitcher.ballFrameMax));
				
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
						(float)(((float)pitcher.ballFrameMax*19/20.0f)/(float)pitcher.ballFrameMax));
				
				if (pt.y >= pitcher.pitY) {
					bezierSzoneDy1 = by;
					bv = true; //루프종료
				}
				
				r += 1.0f;
			}
		}
		
		return;
	}
	
}
