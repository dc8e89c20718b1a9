/*
 * Shared numeric codes for screen modes, drawing layers, pitcher, hitter and ball states,
 * judgements, grades, menu selections and size limits. Classes here such as RecordData,
 * pitcherDataInfo and tournamentInfo implement the interface so they can use the names without a
 * prefix. The codes are plain numbers, so separate groups reuse the same values, and only the
 * numbers within a group tell its entries apart.
 */
package net.privovik.bvpbaseball2011lite;

public interface Constants {
	// ModeName Info
	public static final byte MODE_TITLE = 0;
	/**
	 * Mode codes are bytes running 0 to 7 without gaps.
	 */
	public static final byte MODE_MAINMENU = 1;
	public static final byte MODE_GAMEPLAY = 2;
	public static final byte MODE_NEXTINNING = 3;
	public static final byte MODE_CHANGEPLAYER = 4;
	public static final byte MODE_TEAMEDIT = 5;
	public static final byte MODE_TOURNAMENT = 6;
	public static final byte MODE_FULLINFO = 7;
	
	// gamelevel Info
	public static final int EASY_GAME = 1;
	/**
	 * Game levels start at 1, so an int left at its default of 0 is neither level.
	 */
	public static final int NORMAL_GAME = 2;
	
	// LayerName Info
	public static final int LAYER_BACKGROUND = 0;
	/**
	 * Layer indexes run 0 through 17 without gaps even though the names carry other numbers; for
	 * example, LAYER_6 is 3 and LAYER_50 is 16.
	 */
	public static final int LAYER_1 = 1;
	public static final int LAYER_2 = 2;
	public static final int LAYER_6 = 3;
	public static final int LAYER_7 = 4;
	public static final int LAYER_11 = 5;
	public static final int LAYER_19 = 6;
	public static final int LAYER_20 = 7;
	public static final int LAYER_21 = 8;
	public static final int LAYER_22 = 9;
	public static final int LAYER_23 = 10;
	public static final int LAYER_24 = 11;
	public static final int LAYER_26 = 12;
	public static final int LAYER_35 = 13;
	public static final int LAYER_40 = 14;
	public static final int LAYER_41 = 15;
	public static final int LAYER_50 = 16;
	public static final int LAYER_UPPER = 17;
	
	/**
	 * Equals the number of layer codes above, one more than the largest index of 17, so a new
	 * layer needs this raised to match.
	 */
	public static final int MAX_LAYERS = 18;
	
 	// PitcherState Info
	public static final int ST_PITCHER_SELPITCHTYPE = 1;
	/**
	 * Pitcher states run 1 to 7 and hitter states 1 to 3, so 0 matches none of them.
	 */
	public static final int ST_PITCHER_READY = 2;
	public static final int ST_PITCHER_AIMING = 3; 
	public static final int ST_PITCHER_CONTROL = 4;
	public static final int ST_PITCHER_WINDUP = 5;
	public static final int ST_PITCHER_PITCHING = 6;
	public static final int ST_PITCHER_AFTER = 7;
	
 	// HitterState Info
	public static final int ST_HITTER_READY = 1;
	public static final int ST_HITTER_AIMING = 2; 
	public static final int ST_HITTER_SWING = 3;
	
 	// BallState Info
	public static final int ST_BALL_NONE = -1;
	/**
	 * The eight pitch kinds are contiguous from 0 to 7, with -1 for no pitch and 8 for a hit ball.
	 */
	public static final int ST_BALL_STRAIGHT = 0;
	public static final int ST_BALL_FORK = 1;
	public static final int ST_BALL_CHANGEUP = 2; 
	public static final int ST_BALL_SLIDER = 3;
	public static final int ST_BALL_2SEAM = 4;
	public static final int ST_BALL_CURVE = 5;
	public static final int ST_BALL_SINKER = 6;
	public static final int ST_BALL_CUTTER = 7;
	public static final int ST_BALL_HITTED = 8;
	
	public static final int MAX_MESSAGES = 4;
	
	// Home AttackTurn
	public static final int HOME_ATTACK_TURN = 2;
	/**
	 * Away attacks with turn 1 and home with 2.
	 */
	public static final int AWAY_ATTACK_TURN = 1;
	
	// Accuracy Info
	public static final int ACCU_AMAZING = 1;
	/**
	 * Accuracy grades run from 1 for AMAZING to 5 for TERRIBLE.
	 */
	public static final int ACCU_EXCELLENT = 2;
	public static final int ACCU_GOOD = 3;
	public static final int ACCU_BAD = 4;
	public static final int ACCU_TERRIBLE = 5;
	
	// NamePlateMode Info
	public static final int HITTER_MODE = 1;
	public static final int PITCHER_MODE = 2;
	
	// Change Info
	public static final int PITCHER_CHANGE = 1;
	public static final int HITTER_CHANGE = 2;
	
	// JudgeResult Info
	public static final int JUDGE_NONE = 0;
	/**
	 * JUDGE_NONE is 0, the default of an int field, and the outcomes run 1 to 9.
	 */
	public static final int JUDGE_STRIKE = 1;
	public static final int JUDGE_INFIELD = 2;
	public static final int JUDGE_OUTFIELD1 = 3;
	public static final int JUDGE_OUTFIELD2 = 4;
	public static final int JUDGE_OUTFIELD3 = 5;
	public static final int JUDGE_HOMERUN = 6;
	public static final int JUDGE_FAULT = 7;
	public static final int JUDGE_FOURBALL = 8;
	public static final int JUDGE_BALL = 9;
	
	// HitBall Info
	public static final int HBST_LONGBOUND = 1;
	public static final int HBST_LONGBOUND2 = 2;
	public static final int HBST_SHORTBOUND = 3;
	public static final int HBST_FLYLONG = 4;
	public static final int HBST_FAULT = 5;
	
	// HitterHand Info
	public static final int HAND_LEFT = 2;
	/**
	 * Right hand is 1 and left is 2, the reverse of their order of declaration.
	 */
	public static final int HAND_RIGHT = 1;
	
	// PitchingHand Info
	public static final int OVERHAND = 1;
	public static final int THREEQUARTER = 2;
	
	public static final int CON_HITTER_INC = 1;
	public static final int CON_HITTER_REDUCE = 2;
	
	// HitterGuessPosition Info
	public static final int GUESS_INUP = 0;
	/**
	 * Guess positions run 0 to 4, with the center last.
	 */
	public static final int GUESS_INDOWN = 1;
	public static final int GUESS_OUTUP = 2; 
	public static final int GUESS_OUTDOWN = 3;
	public static final int GUESS_CENTER = 4; 
		
	// Screen Dimension Info
	
	public static final int STRIKEZONE_HDX = 37;
	public static final int STRIKEZONE_HDY = 48;
	public static final int BASE_INNING = 3;
	
	// MaxLimitation Info	
	public static final int DEF_ACTCOUNT = 3;	
	
	// Powerhitter		
	public static final int POWERHITTER = 1;	
	
	// ContactHitter
	public static final int CONTACTHITTER = 2;	
	
	public static final int MAX_TEAMS = 32;	
	/**
	 * tournamentInfo sizes its per-team arrays with MAX_TEAMS and always saves all 32 slots.
	 */
	public static final int MAX_PITCHERS = 64;
	public static final int MAX_HITTERS = 64;	
	
	/**
	 * Sizes the per-pitch arrays in pitcherDataInfo, pitcherInfo and teamInfo, so every pitcher
	 * has four pitch slots.
	 */
	public static final int MAX_HAVEPITCHTYPE = 4;	
	
	public static final int HIT_CENTER_X = 240;
	public static final int HIT_CENTER_Y = 160;
	
	/**
	 * Grades S through F map to 1 through 7 in that order.
	 */
	public static final int GRADE_S = 1;
	public static final int GRADE_A = 2;
	public static final int GRADE_B = 3;
	public static final int GRADE_C = 4;
	public static final int GRADE_D = 5;
	public static final int GRADE_E = 6;
	public static final int GRADE_F = 7;
	
	public static final int LOAD_TOURNAMENTMODE = 2;
	
	public static final int SELECT_TOURNAMENTMODE = 1;
	/**
	 * Selection codes skip 2 and 3.
	 */
	public static final int SELECT_ARCADETEAM = 4;
	public static final int SELECT_ARCADEOPPONENT = 5;
	
	public static final int EDIT_TEAMNAME = 1;
	public static final int EDIT_PITCHERNAME = 2;
	public static final int EDIT_HITTERNAME = 3;
	public static final int EDIT_MODE = 3;
}
