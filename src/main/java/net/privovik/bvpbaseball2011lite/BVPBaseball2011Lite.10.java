package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Holds the change-hitter window plus the hitter and pitcher info panels. Each entity is added to
 * a fixed scene layer and must be removed from that same layer.
 */
public class BVPBaseball2011Lite extends LayoutGameActivity
	implements Scene.IOnSceneTouchListener, Constants {

	// resource
	private Font mChgFont;

	// entities
	private Sprite spr_checkbattype, spr_hcondition, spr_hcontactpt, spr_hpowerpt; 
	private Sprite spr_pcondition, spr_bang, spr_changewin;
	private Sprite spr_hinfowin, spr_battype, spr_pinfowin, spr_strikezone;
	private Sprite spr_fieldpitcher, spr_fieldhitter, spr_tutor, spr_tutorwin;
	private Text	hteamname_txt, pteamname_txt;

	// resources
	private TextureRegion mChangehitterRegion;
	private TextureRegion[] mGradeRegion = new TextureRegion[5];
	private TextureRegion[] mConditionRegion = new TextureRegion[5];

	// entities
	private Sprite[]	spr_hchgpower, spr_hchgcontact, spr_pchgcondition;
	private Text[]		changehand_txt, changeName_txt;
	private ChangeableText[] tutor_txt;

	// components
	teamInfo			hometeam, awayteam;
	inningInfo			innings;
	hitterInfo			hitter;
	pitcherInfo			pitcher;
	hitterDataInfo[]	hitterData; //전체선수 능력치 테이블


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
		if(innings.inningTurn == 1) { //어웨이팀 공격일때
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
			if(hitterData[who[i]].handside == 2) {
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
			if(innings.inningTurn == 1) j = awayteam.hcondition[wcon[i]];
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
	} // end of setChangehitterWin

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
	} // end of RemoveChangeHitterWin
	
	// showChangeHItterWin
	public void showChangeHitterWin(boolean showOn) {
		int[] who = new int[2];
		int[] wcon = new int[2];
		
		if(showOn == true) {
			spr_changewin.setVisible(true);

			if(innings.inningTurn == 1) { //어웨이팀 공격일때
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
} // end of class
