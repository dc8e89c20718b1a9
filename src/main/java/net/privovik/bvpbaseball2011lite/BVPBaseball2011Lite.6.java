package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class BVPBaseball2011Lite extends LayoutGameActivity 
implements Scene.IOnSceneTouchListener, Constants {
	private Sprite spr_frame;
	private Sprite spr_qhomeaway;
	private Sprite spr_qdefault;
	private TextureRegion mAthleticEditRegion; 	
	private TextureRegion[] mPitchtypeRegion=new TextureRegion[8];	
	private TextureRegion mQHomeawayRegion;
	private TextureRegion mQDefaultRegion;
	private TextureRegion[] mGradeRegion=new TextureRegion[5];	
	pitcherDataInfo[] pitcherData;
	hitterDataInfo[] hitterData;
	teamDataInfo[] teamData;
	private Text teamname_txt;
	private boolean q_homeawayOn;
	private boolean enterNameOn;
	private int nowTeam;
	private boolean q_defaultOn;
	private int menuMode;
	private int arcade_sel1;
	private Text[] sel_txt; 
	private Text[] pname_txt; 
	private Text[] hname_txt; 
	private Text[] hand_txt; 
	private Sprite[][] spr_pitch_txt; 
	private Sprite[][] spr_pspdbar; 
	private Sprite[][] spr_pmovbar;
	private Sprite[][] spr_pctrl;
	private Sprite[] spr_hpower; 
	private Sprite[] spr_hcontact; 
	private Font mChgFont;
	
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
		
		//select
		if(menuMode==1){
			sel_txt[0] = new Text(0, 0, mChgFont, "Select", HorizontalAlign.CENTER);
			sel_txt[0].setColor(0.7176471f,0.003921569f,0.000f);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[0]);
			// The position is set after the Text is built because centring on x=59 needs its
			// measured width and height.
			sel_txt[0].setPosition(59-sel_txt[0].getWidth()/2, 24-sel_txt[0].getHeight()/2);
		}
		else if(menuMode==4){
			sel_txt[0] = new Text(0, 0, mChgFont, "Select", HorizontalAlign.CENTER);
			sel_txt[0].setColor(0.7176471f,0.003921569f,0.000f);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[0]);
			sel_txt[0].setPosition(59-sel_txt[0].getWidth()/2, 18-sel_txt[0].getHeight()/2);
			sel_txt[1] = new Text(0, 0, mChgFont, "(Home)", HorizontalAlign.CENTER);
			sel_txt[1].setColor(0.7176471f,0.003921569f,0.000f);
			mEngine.getScene().getLayer(1).addEntity(sel_txt[1]);
			sel_txt[1].setPosition(59-sel_txt[1].getWidth()/2, 31-sel_txt[1].getHeight()/2);
		}
		else if(menuMode==5){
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
		// The editor always opens on team 0, and nowTeam must match what setNextTeamData draws.
		nowTeam=0;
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
		if(menuMode==1){
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[0]);
			sel_txt[0] = null;		
		}
		else if(menuMode==4){
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[0]);
			sel_txt[0] = null;		
			mEngine.getScene().getLayer(1).removeEntity(sel_txt[1]);
			sel_txt[1] = null;		
		}
		else if(menuMode==5){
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
		if(menuMode==4||menuMode==1||menuMode==5){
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
			if(pitcherData[teamData[ti].pitcherlist[i]].handside==2)	temps1="LH"; 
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
			if(hitterData[teamData[ti].hitterlist[i]].handside==2)	temps2="LH"; 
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
}
