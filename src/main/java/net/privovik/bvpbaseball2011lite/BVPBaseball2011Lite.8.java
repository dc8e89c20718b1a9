package net.privovik.bvpbaseball2011lite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BVPBaseball2011Lite extends LayoutGameActivity implements
		Scene.IOnSceneTouchListener, Constants {
	// ===========================================================
	// Fields
	// ===========================================================

	// ---------------------------------------------------
	// gamemode
	// ---------------------------------------------------
	private int gameMode;

	// ---------------------------------------------------
	// game resouces
	// ---------------------------------------------------
	// bg
	private Sprite spr_scene;

	/* tutorial */
	private Sprite spr_tutor;
	private boolean minihelpOn;
	/* field */
	private Sprite spr_field;

	/* bar */
	private Sprite spr_infobar;

	/* text */
	private ChangeableText infobar_txt;

	/* hittedball */
	private Sprite spr_hittedball;
	private Sprite spr_hittedshadow;

	inningInfo innings;

	/* inning */
	private Sprite spr_inningtag;

	/* strieks */
	private Sprite[] spr_redstrike;
	/* balls */
	private Sprite[] spr_redball;
	/* out */
	private Sprite[] spr_redout;

	private Sprite spr_pointbar;
	private Sprite[] spr_pointbase;

	private Sprite[] spr_judgeft;

	private Sprite spr_ptft;
	private Sprite spr_ftout;

	/* homerunduby */
	private Sprite spr_popupui;
	private Text homerundb_txt;

	// ===========================================================
	// Methods
	// ===========================================================

	public void RemoveGameplayRes() {

		// Each entity is detached from the layer number given here and its field is then set to
		// null, so each layer number must be the one the entity was attached to.
		mEngine.getScene().getLayer(0).removeEntity(spr_field);
		spr_field = null;

		// The tutorial sprite is removed only while minihelpOn is true.
		if (minihelpOn) {
			mEngine.getScene().getLayer(15)
					.removeEntity(spr_tutor);
			spr_tutor = null;
		}

		mEngine.getScene().getLayer(1).removeEntity(spr_scene);
		spr_scene = null;

		mEngine.getScene().getLayer(2)
				.removeEntity(spr_hittedball);
		spr_hittedball = null;

		mEngine.getScene().getLayer(1)
				.removeEntity(spr_hittedshadow);
		spr_hittedshadow = null;

		mEngine.getScene().getLayer(6)
				.removeEntity(spr_pointbar);
		spr_pointbar = null;

		// Same rule here: spr_pointbase needs at least 4 entries and spr_judgeft at least 8.
		for (int index = 0; index < 4; index++) {
			mEngine.getScene().getLayer(7)
					.removeEntity(spr_pointbase[index]);
			spr_pointbase[index] = null;
		}

		for (int index = 0; index < 8; index++) {
			mEngine.getScene().getLayer(12)
					.removeEntity(spr_judgeft[index]);
			spr_judgeft[index] = null;
		}

		mEngine.getScene().getLayer(12).removeEntity(spr_ptft);
		spr_ptft = null;

		mEngine.getScene().getLayer(12)
				.removeEntity(spr_ftout);
		spr_ftout = null;

		// Score-bar entities are removed only when inningNum is above zero; innings must be
		// non-null, or this throws NullPointerException.
		if (innings.inningNum > 0) {
			mEngine.getScene().getLayer(8)
					.removeEntity(spr_infobar);
			spr_infobar = null;

			mEngine.getScene().getLayer(9)
					.removeEntity(spr_inningtag);
			spr_inningtag = null;

			mEngine.getScene().getLayer(9)
					.removeEntity(infobar_txt);
			infobar_txt = null;

			// Loop bounds of 9, 3 and 2 need each array to hold at least that many entries, or an
			// ArrayIndexOutOfBoundsException stops the teardown partway.
			for (int index = 0; index < 9; index++) {
				mEngine.getScene().getLayer(9)
						.removeEntity(spr_redstrike[index]);
				spr_redstrike[index] = null;
			}

			for (int index = 0; index < 3; index++) {
				mEngine.getScene().getLayer(9)
						.removeEntity(spr_redball[index]);
				spr_redball[index] = null;
			}

			for (int index = 0; index < 2; index++) {
				mEngine.getScene().getLayer(9)
						.removeEntity(spr_redout[index]);
				spr_redout[index] = null;
			}

		}

		// The popup and its text are removed only while homerundurbyOn is set.
		if (innings.homerundurbyOn) {
			mEngine.getScene().getLayer(16)
					.removeEntity(spr_popupui);
			spr_popupui = null;
			mEngine.getScene().getLayer(17)
					.removeEntity(homerundb_txt);
			homerundb_txt = null;
		}

		// 1: hitter mode, 2: pitcher mode
		if (gameMode == 1) {

			RemoveHitterMode();
			RemoveChangeHitterWin();

		} else if (gameMode == 2) {

			RemovePitcherMode();
			RemoveChangePitcherWin();

		}

		// Only a hint to the VM.
		System.gc();

	}

}
