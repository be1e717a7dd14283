/*
 * Loads the game's sounds, music, fonts, texture atlases and sprites into public static fields
 * that other classes read directly, and releases them again. Load must run after the libGDX
 * backend has set up Gdx.audio and Gdx.files, and before any field is read. It opens five texture
 * atlases and cuts sprites from them: right-facing frames, horizontally flipped left-facing
 * copies, and mirrored background strips in reversed order. The sprites draw from their atlases'
 * textures, so dispose releases atlases, fonts, sounds and music together. playSound and stopSound
 * wrap playback, and playSound only plays when a Config flag is set.
 */
package ar.com.zenvidor;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * All members are static, so every caller shares one set of assets and there is no per-instance
 * state to set up.
 */
public class Assets {
	/**
	 * Each Sound is fully decoded into memory by libGDX, which suits short effects played many
	 * times; these are filled in by Load and are null until then.
	 */
	public static Sound sndZDeath1;
	public static Sound sndZDeath2;
	public static Sound sndShootGun;
	public static Sound sndMiniGun;
	public static Sound sndAssaultRifle;
	public static Sound sndSniperGun;
	public static Sound sndPistol;
	public static Sound sndCar;
	public static Sound sndHealthPickUp;
	public static Sound sndAssaultRifleShot;
	public static Sound sndSniperGunShot;
	public static Sound sndPistolShot;
	public static Sound sndShootGunShot;
	public static Sound sndMiniGunShot;
	public static Sound sndMacheteShot;
	public static Sound sndHurt;
	/**
	 * Held as Music rather than Sound because libGDX streams Music from the file instead of
	 * decoding it all into memory, which suits a long looping track.
	 */
	public static Music mscGame;

	public static Sprite imgStreetLoop;
	/**
	 * Each background layer has a plain array and an Inverted array; both are filled by Load with
	 * two tiles, and the Inverted one holds the mirrored strip built by LoadMultiSpriteInverted.
	 */
	public static Sprite[] imgBack;
	public static Sprite[] imgBackInverted;
	public static Sprite[] imgBackCity;
	public static Sprite[] imgBackCityInverted;
	public static Sprite[] imgBackClouds;
	public static Sprite[] imgBackCloudsInverted;
	public static Sprite[] imgBackFog;
	public static Sprite[] imgBackFogInverted;
	public static Sprite[] imgBackTrees;
	public static Sprite[] imgBackTreesInverted;
	public static Sprite imgRock;
	public static Sprite imgMoon;

	public static Sprite imgMainBack1;
	public static Sprite imgMainBack2;
	public static Sprite imgBtnFreeMoney;
	public static Sprite imgProgressLevelFront;
	public static Sprite imgProgressLevelBack;
	public static Sprite imgPlay;
	public static Sprite imgProgressPlay;
	public static Sprite imgProgressPlayPressed;
	public static Sprite imgProgressMenu;
	public static Sprite imgProgressMenuPressed;
	public static Sprite imgProgressBack1;
	public static Sprite imgProgressBack2;
	public static Sprite imgNewGame;
	public static Sprite imgNewGamePressed;
	public static Sprite imgResume;
	public static Sprite imgResumePressed;
	public static Sprite imgExit;
	public static Sprite imgExitPressed;
	public static Sprite imgAchieveUnlocked;
	public static Sprite imgAchiBack;
	public static Sprite imgAchiIcon;
	public static Sprite imgAchiComboBraeker;
	public static Sprite imgAchiUntouchable;
	public static Sprite imgAchiDetail1;
	public static Sprite imgAchiDetail2;
	public static Sprite imgAchiComando;
	public static Sprite imgAchiScavenger;
	public static Sprite imgAchiSnatcherSlayer;
	public static Sprite imgAchiMartyr;
	public static Sprite imgAchiCloutch;
	public static Sprite imgAchiRampage;
	public static Sprite imgAchiLoked;
	public static Sprite imgMusicOn;
	public static Sprite imgMusicOff;

	public static Sprite imgControlLeft;
	public static Sprite imgControlRight;
	public static Sprite imgControlLeftPress;
	public static Sprite imgControlRightPress;

	public static Sprite imgControlFire;
	public static Sprite imgControlFireCar;
	public static Sprite imgControlFireCarDisable;
	public static Sprite imgControlFirePress;
	public static Sprite imgControlHealtBack;
	public static Sprite imgControlHealtFront;
	public static Sprite imgControlHeadZombie;
	public static Sprite imgControlBullet;

	public static Sprite imgControlBulletShotGun;
	public static Sprite imgControlTitoHead;
	public static Sprite imgControlIndicatorCombo;
	public static Sprite imgPause;
	public static Sprite imgPauseWindow;
	public static Sprite imgPauseWindowResume;
	public static Sprite imgPauseWindowResumePressed;
	public static Sprite imgPauseWindowMenu;
	public static Sprite imgPauseWindowMenuPressed;

	public static Sprite imgTitoLeg;
	public static Sprite imgTitoBody;
	public static Sprite imgTitoArm;
	public static Sprite imgTitoArmForWeapon;
	public static Sprite imgTitoArmForWeaponUp;
	public static Sprite imgTitoHead;
	public static Sprite imgTitoHeadPain;

	/**
	 * Nine walk frames; the Left array holds separately created sprites flipped horizontally, so
	 * flipping one array never alters the other.
	 */
	public static Sprite[] imgTitoAnimationWalkRight;
	public static Sprite[] imgTitoAnimationWalkLeft;

	public static Sprite imgZombie1Arm;
	public static Sprite imgZombie1Body;
	public static Sprite imgZombie1Leg;
	/**
	 * Zombie types 1 and 2 get five head frames per direction, cut from one horizontal strip in
	 * the atlas.
	 */
	public static Sprite[] imgZombie1HeadsRight;
	public static Sprite[] imgZombie1HeadsLeft;
	/**
	 * Death animations hold 15 frames for zombie 1 and 14 for zombies 2 and 3, so code that steps
	 * through them must use each array's own length.
	 */
	public static Sprite[] imgZombie1DeathAnimationRight;
	public static Sprite[] imgZombie1DeathAnimationLeft;
	public static Sprite imgZombie1HeadExploded;

	public static Sprite imgZombie2Arm;
	public static Sprite imgZombie2Body;
	public static Sprite imgZombie2Leg;
	public static Sprite[] imgZombie2HeadsRight;
	public static Sprite[] imgZombie2HeadsLeft;
	public static Sprite[] imgZombie2DeathAnimationRight;
	public static Sprite[] imgZombie2DeathAnimationLeft;
	public static Sprite imgZombie2HeadExploded;

	public static Sprite imgZombie3Arm;
	public static Sprite imgZombie3Body;
	public static Sprite imgZombie3Leg;
	/**
	 * Zombie 3's head arrays hold a single frame, so any head index shared with zombies 1 and 2
	 * beyond 0 would be out of range here.
	 */
	public static Sprite[] imgZombie3HeadsRight;
	public static Sprite[] imgZombie3HeadsLeft;
	public static Sprite[] imgZombie3DeathAnimationRight;
	public static Sprite[] imgZombie3DeathAnimationLeft;
	public static Sprite imgZombie3HeadExploded;

	public static Sprite[] imgZombieBiteBloodRight;
	public static Sprite[] imgZombieBiteBloodLeft;
	/**
	 * Four frames cut from a 2x2 sheet in row-major order; there is no left-facing copy of this
	 * animation.
	 */
	public static Sprite[] imgZombieHeadExplode;
	public static Sprite[] imgZombieHeadInjuryRight;
	public static Sprite[] imgZombieHeadInjuryLeft;
	/**
	 * Four interchangeable floor stain sprites, loaded from regions bloodFloor1 to bloodFloor4.
	 */
	public static Sprite[] imgBloodFloor;

	public static Sprite imgCar;
	public static Sprite imgCarWheel;

	public static Sprite imgMachete;

	public static Sprite[] imgGunRight;
	public static Sprite[] imgGunLeft;

	public static Sprite[] imgShotGunRight;
	public static Sprite[] imgShotGunLeft;

	public static Sprite[] imgRifleRight;
	public static Sprite[] imgRifleLeft;

	/**
	 * Seven frames built from only three distinct atlas regions; see the loop in Load for the
	 * exact order.
	 */
	public static Sprite[] imgM16Right;
	public static Sprite[] imgM16Left;

	public static Sprite[] imgMiniGunRight;
	public static Sprite[] imgMiniGunLeft;

	public static Sprite imgCrateHealt;
	public static Sprite imgCrateGun;
	public static Sprite imgCrateShotGun;
	public static Sprite imgCrateRifle;
	public static Sprite imgCrateM16;
	public static Sprite imgCrateMiniGun;
	public static Sprite imgCrateMachete;
	public static Sprite imgLog;
	public static Sprite imgHole;

	/**
	 * Loaded from .fnt files; each font loads and owns its glyph texture, which is why dispose
	 * releases the fonts one by one.
	 */
	public static BitmapFont fuente;
	public static BitmapFont fuenteDead;
	public static BitmapFont fuenteProgress;

	/**
	 * A scene2d Label drawn in the first font, white, with the starting text "Debug:".
	 */
	public static Label lblDebug;

	/**
	 * Kept as static fields so dispose can release them later; every sprite below shares its
	 * atlas's texture, so a disposed atlas leaves those sprites unusable.
	 */
	static TextureAtlas atlasBackGround;
	static TextureAtlas atlasMenus;
	static TextureAtlas atlasControls;
	static TextureAtlas atlasCharacters;
	static TextureAtlas atlasWeapons;

	/**
	 * Must run on the thread that owns the GL context, because it creates textures. Calling it
	 * again replaces every reference without disposing the objects already created, so dispose
	 * should run first. TextureAtlas.createSprite returns null when a region name is not in the
	 * pack, and the flip calls below would then throw a NullPointerException.
	 */
	public static void Load() {
		// getFileHandle with FileType.Internal resolves the path inside the packaged assets, the
		// same as Gdx.files.internal used further down.
		sndCar = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/car.ogg", FileType.Internal));
		// The five weapon pickup sounds and sndHealthPickUp each load pickUp.wav as a separate
		// Sound object, so each is also disposed separately.
		sndAssaultRifle = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", FileType.Internal));
		sndAssaultRifleShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/assaultRifleShot.mp3", FileType.Internal));
		sndHealthPickUp = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", FileType.Internal));
		sndHurt = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/ahh.wav", FileType.Internal));
		sndMacheteShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/macheteShot.mp3", FileType.Internal));
		sndMiniGun = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", FileType.Internal));
		sndMiniGunShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/miniGunShot.mp3", FileType.Internal));
		sndPistol = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", FileType.Internal));
		sndPistolShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pistolShot.mp3", FileType.Internal));
		sndShootGun = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", FileType.Internal));
		sndShootGunShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/shootGunShot.mp3", FileType.Internal));
		sndSniperGun = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/pickUp.wav", FileType.Internal));
		sndSniperGunShot = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/sniperGunShot.wav", FileType.Internal));
		sndZDeath1 = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/zombie2.ogg", FileType.Internal));
		sndZDeath2 = Gdx.audio.newSound(Gdx.files.getFileHandle("data/Music/zombie3.ogg", FileType.Internal));
		// Only opens the stream; nothing plays until the caller starts the Music.
		mscGame = Gdx.audio.newMusic(Gdx.files.getFileHandle("data/Music/music.ogg", FileType.Internal));

		// The second argument false keeps the glyphs unflipped, for libGDX's default y-up camera.
		fuente = new BitmapFont(Gdx.files.internal("data/Fonts/cats.fnt"), false);
		fuenteProgress = new BitmapFont(Gdx.files.internal("data/Fonts/fontProgress.fnt"), false);
		fuenteDead = new BitmapFont(Gdx.files.internal("data/Fonts/dogs.fnt"), false);

		// The pack file lists the named regions; createSprite below matches these names exactly,
		// including capitalisation.
		atlasBackGround = new TextureAtlas(Gdx.files.internal("data/BackGrounds/pack"));
		// With count 2 this loads regions back1 and back2 into indices 0 and 1.
		imgBack = LoadMultiSprite("back", 2, atlasBackGround);
		// The mirrored version puts back2 flipped at index 0 and back1 flipped at index 1, so
		// drawing the tiles left to right gives the whole strip reflected.
		imgBackInverted = LoadMultiSpriteInverted("back", 2, atlasBackGround);
		imgBackCity = LoadMultiSprite("city", 2, atlasBackGround);
		imgBackCityInverted = LoadMultiSpriteInverted("city", 2, atlasBackGround);
		imgBackClouds = LoadMultiSprite("cloud", 2, atlasBackGround);
		imgBackCloudsInverted = LoadMultiSpriteInverted("cloud", 2, atlasBackGround);
		imgBackFog = LoadMultiSprite("fog", 2, atlasBackGround);
		imgBackFogInverted = LoadMultiSpriteInverted("fog", 2, atlasBackGround);
		imgBackTrees = LoadMultiSprite("trees", 2, atlasBackGround);
		imgBackTreesInverted = LoadMultiSpriteInverted("trees", 2, atlasBackGround);
		imgStreetLoop = atlasBackGround.createSprite("streetLoop");
		imgRock = atlasBackGround.createSprite("rock");
		imgMoon = atlasBackGround.createSprite("moon");
		imgLog = atlasBackGround.createSprite("log");
		imgHole = atlasBackGround.createSprite("hole");

		atlasMenus = new TextureAtlas(Gdx.files.internal("data/Menus/pack"));
		imgExit = atlasMenus.createSprite("exit");
		imgExitPressed = atlasMenus.createSprite("exitPressed");
		imgMainBack1 = atlasMenus.createSprite("mainBack1");
		imgMainBack2 = atlasMenus.createSprite("mainBack2");
		imgMusicOff = atlasMenus.createSprite("musicOff");
		imgMusicOn = atlasMenus.createSprite("musicOn");
		imgNewGame = atlasMenus.createSprite("newGame");
		imgNewGamePressed = atlasMenus.createSprite("newGamePressed");
		imgResume = atlasMenus.createSprite("resume");
		imgResumePressed = atlasMenus.createSprite("resumePressed");

		imgAchieveUnlocked = atlasMenus.createSprite("achieveUnlocked");
		imgAchiBack = atlasMenus.createSprite("achiBack");
		imgAchiLoked = atlasMenus.createSprite("achiUnloked");
		imgAchiCloutch = atlasMenus.createSprite("achiCloutch");
		imgAchiComando = atlasMenus.createSprite("achiComando");
		imgAchiComboBraeker = atlasMenus.createSprite("achiComboBraeker");
		imgAchiDetail1 = atlasMenus.createSprite("achiDetail1");
		imgAchiDetail2 = atlasMenus.createSprite("achiDetail2");
		imgAchiIcon = atlasMenus.createSprite("achiIcon");
		imgAchiMartyr = atlasMenus.createSprite("achiMartyr");
		imgAchiRampage = atlasMenus.createSprite("achiRampage");
		imgAchiScavenger = atlasMenus.createSprite("achiScavenger");
		imgAchiSnatcherSlayer = atlasMenus.createSprite("achiSnatcherSlayer");
		imgAchiUntouchable = atlasMenus.createSprite("achiUntouchable");

		imgProgressLevelBack = atlasMenus.createSprite("progressLevelBac");
		imgProgressLevelFront = atlasMenus.createSprite("progressLevelFront");
		imgProgressMenu = atlasMenus.createSprite("progressMenu");
		imgProgressMenuPressed = atlasMenus.createSprite("progressMenuPressed");
		imgProgressPlay = atlasMenus.createSprite("progressPlay");
		imgProgressPlayPressed = atlasMenus.createSprite("progressPlayPressed");
		imgProgressBack1 = atlasMenus.createSprite("progressBack1");
		imgProgressBack2 = atlasMenus.createSprite("progressBack2");
		imgBtnFreeMoney = atlasMenus.createSprite("btnFreeMoney");

		atlasControls = new TextureAtlas(Gdx.files.internal("data/Controls/pack"));
		imgControlLeft = atlasControls.createSprite("left");
		imgControlLeftPress = atlasControls.createSprite("leftPress");
		imgControlRight = atlasControls.createSprite("right");
		imgControlRightPress = atlasControls.createSprite("rightPress");
		imgControlFire = atlasControls.createSprite("fire");
		imgControlFirePress = atlasControls.createSprite("firePress");
		imgControlFireCar = atlasControls.createSprite("btnCar");
		imgControlFireCarDisable = atlasControls.createSprite("btnCarDisable");
		imgControlHealtBack = atlasControls.createSprite("healthBack");
		imgControlHealtFront = atlasControls.createSprite("healthFront");
		imgControlHeadZombie = atlasControls.createSprite("zombieHead");
		imgControlBullet = atlasControls.createSprite("bullet");
		imgControlBulletShotGun = atlasControls.createSprite("bulletShotGun");
		imgControlTitoHead = atlasControls.createSprite("titoHead");
		imgControlIndicatorCombo = atlasControls.createSprite("indicatorCombo");
		imgPlay = atlasControls.createSprite("play");

		imgPause = atlasControls.createSprite("pause");
		imgPauseWindow = atlasControls.createSprite("pauseWindow");
		imgPauseWindowResume = atlasControls.createSprite("resumePauseWindow");
		imgPauseWindowResumePressed = atlasControls.createSprite("resumePauseWindowPressed");
		imgPauseWindowMenu = atlasControls.createSprite("menuPauseWindow");
		imgPauseWindowMenuPressed = atlasControls.createSprite("menuPauseWindowPressed");

		atlasCharacters = new TextureAtlas(Gdx.files.internal("data/Characters/pack"));
		imgTitoArm = atlasCharacters.createSprite("titoArm");
		imgTitoArmForWeapon = atlasCharacters.createSprite("titoArmForWeapon");
		imgTitoArmForWeaponUp = atlasCharacters.createSprite("titoArmForWeaponUp");
		imgTitoBody = atlasCharacters.createSprite("titoBody");
		imgTitoHead = atlasCharacters.createSprite("titoHead");
		imgTitoHeadPain = atlasCharacters.createSprite("titoHeadPain");
		imgTitoLeg = atlasCharacters.createSprite("titoLeg");

		// Frames walk1 to walk9; the next line builds flipped copies in the same order, so index i
		// is the same pose facing the other way.
		imgTitoAnimationWalkRight = LoadMultiSprite("walk", 9, atlasCharacters);
		imgTitoAnimationWalkLeft = LoadMultiSpriteFliped("walk", 9, atlasCharacters);

		// Both arrays hold three frames, cut below from one strip region.
		imgZombieBiteBloodRight = new Sprite[3];
		imgZombieBiteBloodLeft = new Sprite[3];
		Sprite zombieBiteBloodSprites = atlasCharacters.createSprite("zombieBiteBlood");
		// Splitting at a third of the width into one row of full height gives a 1x3 grid; for
		// example a 300 px wide strip yields three 100 px cells. The float-to-int cast truncates,
		// so a width not divisible by 3 drops the leftover pixels on the right.
		TextureRegion[][] zombieBiteBloodRegion = zombieBiteBloodSprites.split((int) zombieBiteBloodSprites.getWidth() / 3,
				(int) zombieBiteBloodSprites.getHeight());
		for (int i = 0; i < 3; i++) {
			imgZombieBiteBloodRight[i] = new Sprite(zombieBiteBloodRegion[0][i]);
			// A new Sprite is built for the left array rather than reusing the right one, because
			// flip toggles that sprite's texture coordinates in place.
			imgZombieBiteBloodLeft[i] = new Sprite(zombieBiteBloodRegion[0][i]);
			imgZombieBiteBloodLeft[i].flip(true, false);
		}

		imgZombieHeadInjuryRight = new Sprite[3];
		imgZombieHeadInjuryLeft = new Sprite[3];
		Sprite zombieHeadInjurySprites = atlasCharacters.createSprite("zombieHeadInjury");
		// Same three-cell cut as the bite blood strip, giving one row of three equal frames.
		TextureRegion[][] zombieHeadInjuryRegion = zombieHeadInjurySprites.split((int) zombieHeadInjurySprites.getWidth() / 3,
				(int) zombieHeadInjurySprites.getHeight());
		for (int i = 0; i < 3; i++) {
			imgZombieHeadInjuryRight[i] = new Sprite(zombieHeadInjuryRegion[0][i]);
			imgZombieHeadInjuryLeft[i] = new Sprite(zombieHeadInjuryRegion[0][i]);
			imgZombieHeadInjuryLeft[i].flip(true, false);
		}

		imgZombieHeadExplode = new Sprite[4];
		Sprite zombieHeadExplodeSprites = atlasCharacters.createSprite("zombieHeadExplode");
		// Halving both width and height gives a 2x2 grid indexed [row][column], with row 0 at the
		// top of the region.
		TextureRegion[][] zombieHeadExplodeRegion = zombieHeadExplodeSprites.split((int) zombieHeadExplodeSprites.getWidth() / 2,
				(int) zombieHeadExplodeSprites.getHeight() / 2);
		// it runs 0 to 3 as y*2+x: top-left, top-right, bottom-left, bottom-right.
		int it = 0;
		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 2; x++) {
				imgZombieHeadExplode[it] = new Sprite(zombieHeadExplodeRegion[y][x]);
				it++;
			}
		}

		imgBloodFloor = new Sprite[4];
		// Region names are 1-based while array indices are 0-based, hence i - 1.
		for (int i = 1; i <= 4; i++) {
			imgBloodFloor[i - 1] = atlasCharacters.createSprite("bloodFloor" + i);
		}

		imgZombie1Arm = atlasCharacters.createSprite("zombie1Arm");
		imgZombie1Body = atlasCharacters.createSprite("zombie1Body");
		imgZombie1Leg = atlasCharacters.createSprite("zombie1Leg");
		// Region name lookup is case-sensitive, so this capitalised name has to match the pack
		// exactly.
		imgZombie1HeadExploded = atlasCharacters.createSprite("Zombie1HeadExploded");

		imgZombie1HeadsRight = new Sprite[5];
		imgZombie1HeadsLeft = new Sprite[5];
		// Looked up in the characters atlas; the controls atlas's region of the same name is a
		// separate image.
		Sprite zombie1Head = atlasCharacters.createSprite("zombieHead");
		// Five equal cells in one row; an image 250 px wide gives 50 px frames.
		TextureRegion[][] heads1 = zombie1Head.split((int) zombie1Head.getWidth() / 5, (int) zombie1Head.getHeight());
		for (int x = 0; x < 5; x++) {
			imgZombie1HeadsRight[x] = new Sprite(heads1[0][x]);
			imgZombie1HeadsLeft[x] = new Sprite(heads1[0][x]);
			imgZombie1HeadsLeft[x].flip(true, false);
		}

		imgZombie1DeathAnimationRight = new Sprite[15];
		imgZombie1DeathAnimationLeft = new Sprite[15];
		for (int i = 1; i <= 15; i++) {
			// createSprite is called twice per frame so each direction gets its own Sprite, and
			// the flip on the next line affects only the left one.
			imgZombie1DeathAnimationRight[i - 1] = atlasCharacters.createSprite("zombie1Death" + i);
			imgZombie1DeathAnimationLeft[i - 1] = atlasCharacters.createSprite("zombie1Death" + i);
			imgZombie1DeathAnimationLeft[i - 1].flip(true, false);
		}

		imgZombie2Arm = atlasCharacters.createSprite("zombie2Arm");
		imgZombie2Body = atlasCharacters.createSprite("zombie2Body");
		imgZombie2Leg = atlasCharacters.createSprite("zombie2Leg");
		imgZombie2HeadExploded = atlasCharacters.createSprite("Zombie2HeadExploded");

		imgZombie2HeadsRight = new Sprite[5];
		imgZombie2HeadsLeft = new Sprite[5];
		Sprite zombie2Head = atlasCharacters.createSprite("zombie2Head");
		TextureRegion[][] heads2 = zombie2Head.split((int) zombie2Head.getWidth() / 5, (int) zombie2Head.getHeight());
		for (int x = 0; x < 5; x++) {
			imgZombie2HeadsRight[x] = new Sprite(heads2[0][x]);
			imgZombie2HeadsLeft[x] = new Sprite(heads2[0][x]);
			imgZombie2HeadsLeft[x].flip(true, false);
		}

		imgZombie2DeathAnimationRight = new Sprite[14];
		imgZombie2DeathAnimationLeft = new Sprite[14];
		for (int i = 1; i <= 14; i++) {
			imgZombie2DeathAnimationRight[i - 1] = atlasCharacters.createSprite("zombie2Death" + i);
			imgZombie2DeathAnimationLeft[i - 1] = atlasCharacters.createSprite("zombie2Death" + i);
			imgZombie2DeathAnimationLeft[i - 1].flip(true, false);
		}

		imgZombie3Arm = atlasCharacters.createSprite("zombie3Arm");
		imgZombie3Body = atlasCharacters.createSprite("zombie3Body");
		imgZombie3Leg = atlasCharacters.createSprite("zombie3Leg");
		imgZombie3HeadExploded = atlasCharacters.createSprite("Zombie3HeadExploded");
		//Car
		imgCar = atlasCharacters.createSprite("car");
		imgCarWheel = atlasCharacters.createSprite("carWheel");

		imgZombie3HeadsRight = new Sprite[1];
		imgZombie3HeadsLeft = new Sprite[1];
		Sprite zombie3Head = atlasCharacters.createSprite("zombie3Head");
		// Splitting at the full region size returns a 1x1 grid, so heads3[0][0] is the whole
		// region.
		TextureRegion[][] heads3 = zombie3Head.split((int) zombie3Head.getWidth(), (int) zombie3Head.getHeight());
		imgZombie3HeadsRight[0] = new Sprite(heads3[0][0]);
		imgZombie3HeadsLeft[0] = new Sprite(heads3[0][0]);
		imgZombie3HeadsLeft[0].flip(true, false);

		imgZombie3DeathAnimationRight = new Sprite[14];
		imgZombie3DeathAnimationLeft = new Sprite[14];
		for (int i = 1; i <= 14; i++) {
			imgZombie3DeathAnimationRight[i - 1] = atlasCharacters.createSprite("zombie3Death" + i);
			imgZombie3DeathAnimationLeft[i - 1] = atlasCharacters.createSprite("zombie3Death" + i);
			imgZombie3DeathAnimationLeft[i - 1].flip(true, false);
		}

		atlasWeapons = new TextureAtlas(Gdx.files.internal("data/Weapons/pack"));
		imgMachete = atlasWeapons.createSprite("machete");

		imgGunRight = new Sprite[13];
		imgGunLeft = new Sprite[13];
		// Regions Gun1 to Gun13, each with a flipped twin at the same index.
		for (int i = 1; i <= 13; i++) {
			imgGunRight[i - 1] = atlasWeapons.createSprite("Gun" + i);
			imgGunLeft[i - 1] = atlasWeapons.createSprite("Gun" + i);
			imgGunLeft[i - 1].flip(true, false);
		}
		// Shot Gun
		imgShotGunRight = new Sprite[21];
		imgShotGunLeft = new Sprite[21];
		for (int i = 1; i <= 21; i++) {
			imgShotGunRight[i - 1] = atlasWeapons.createSprite("ShotGun" + i);
			imgShotGunLeft[i - 1] = atlasWeapons.createSprite("ShotGun" + i);
			imgShotGunLeft[i - 1].flip(true, false);
		}
		// Rifle
		imgRifleRight = new Sprite[16];
		imgRifleLeft = new Sprite[16];
		for (int i = 1; i <= 16; i++) {
			imgRifleRight[i - 1] = atlasWeapons.createSprite("Rifle" + i);
			imgRifleLeft[i - 1] = atlasWeapons.createSprite("Rifle" + i);
			imgRifleLeft[i - 1].flip(true, false);
		}
		// M16
		imgM16Right = new Sprite[7];
		imgM16Left = new Sprite[7];
		// w runs 0 to 5 over two passes of M161 to M163, filling indices 0 to 5 with M161, M162,
		// M163, M161, M162, M163.
		int w = 0;
		for (int i = 1; i <= 2; i++) {
			for (int j = 1; j <= 3; j++) {
				imgM16Right[w] = atlasWeapons.createSprite("M16" + j);
				imgM16Left[w] = atlasWeapons.createSprite("M16" + j);
				imgM16Left[w].flip(true, false);
				w++;
			}
		}
		// After the loop w is 6, the last slot of the seven-element arrays, which gets M161 again.
		imgM16Right[w] = atlasWeapons.createSprite("M161");
		imgM16Left[w] = atlasWeapons.createSprite("M161");
		imgM16Left[w].flip(true, false);
		//Mini Gun
		imgMiniGunRight = new Sprite[9];
		imgMiniGunLeft = new Sprite[9];
		// x runs 0 to 7 over two passes of MiniGun1 to MiniGun4; the line after the loop then puts
		// MiniGun1 in slot 8, the ninth and last.
		int x = 0;
		for (int i = 1; i <= 2; i++) {
			for (int j = 1; j <= 4; j++) {
				imgMiniGunRight[x] = atlasWeapons.createSprite("MiniGun" + j);
				imgMiniGunLeft[x] = atlasWeapons.createSprite("MiniGun" + j);
				imgMiniGunLeft[x].flip(true, false);
				x++;
			}
		}
		imgMiniGunRight[x] = atlasWeapons.createSprite("MiniGun1");
		imgMiniGunLeft[x] = atlasWeapons.createSprite("MiniGun1");
		imgMiniGunLeft[x].flip(true, false);
		//Crates
		imgCrateHealt = atlasWeapons.createSprite("crateHealth");
		imgCrateGun = atlasWeapons.createSprite("crateGun");
		imgCrateShotGun = atlasWeapons.createSprite("crateShotgun");
		imgCrateRifle = atlasWeapons.createSprite("crateSniper");
		imgCrateM16 = atlasWeapons.createSprite("CrateM16");
		imgCrateMiniGun = atlasWeapons.createSprite("crateMiniGun");
		imgCrateMachete = atlasWeapons.createSprite("crateMachete");
		
		//Labels
		LabelStyle labelStyle = new LabelStyle(Assets.fuente, Color.WHITE);
		lblDebug = new Label("Debug:", labelStyle);
	}

	/**
	 * Loads regions named spriteName1 to spriteNameN in order; for example ("city", 2) gives city1
	 * at index 0 and city2 at index 1. A count of 0 returns an empty array.
	 */
	private static Sprite[] LoadMultiSprite(String spriteName, int numSprites, TextureAtlas atlas) {
		Sprite[] spr = new Sprite[numSprites];
		for (int i = 0; i < numSprites; i++) {
			spr[i] = atlas.createSprite(spriteName + (i + 1));
		}
		return spr;
	}

	/**
	 * Same names and order as LoadMultiSprite, but each sprite is flipped horizontally; flip
	 * toggles state, so flipping one of these again restores the original facing.
	 */
	private static Sprite[] LoadMultiSpriteFliped(String spriteName, int numSprites, TextureAtlas atlas) {
		Sprite[] spr = new Sprite[numSprites];
		for (int i = 0; i < numSprites; i++) {
			spr[i] = atlas.createSprite(spriteName + (i + 1));
			spr[i].flip(true, false);
		}
		return spr;
	}

	/**
	 * Fills the array from the last region down while flipping each one: for ("fog", 2), index 0
	 * gets fog2 flipped and index 1 gets fog1 flipped. Reversing the tile order and mirroring each
	 * tile together mirror the whole strip.
	 */
	private static Sprite[] LoadMultiSpriteInverted(String spriteName, int numSprites, TextureAtlas atlas) {
		Sprite[] spr = new Sprite[numSprites];
		int index = 0;
		for (int i = numSprites - 1; i >= 0; i--) {
			spr[index] = atlas.createSprite(spriteName + (i + 1));
			spr[index].flip(true, false);
			index++;
		}
		return spr;
	}

	/**
	 * Reads the static atlasBackGround, so it needs Load to have created that atlas first. Region
	 * names take the form texture + "x" + i, for example qty 3 with "sky" gives skyx1, skyx2 and
	 * skyx3.
	 */
	private static Sprite[] LoadSpritesBackGround(int qty, String texture) {
		Sprite[] spr = new Sprite[qty];
		for (int i = 1; i <= qty; i++) {
			spr[i - 1] = atlasBackGround.createSprite(texture + "x" + i);
		}
		return spr;
	}

	/**
	 * When Config.playMusic is false nothing plays. The value 1 is full volume, and the instance
	 * id that play returns is discarded, so a single instance cannot be addressed later.
	 */
	public static void playSound(Sound sound) {
		if (Config.playMusic) {
			sound.play(1);
		}
	}

	/**
	 * Not gated by the config flag; Sound.stop with no id stops every playing instance of that
	 * sound.
	 */
	public static void stopSound(Sound sound) {
		sound.stop();
	}

	/**
	 * Every field is dereferenced, so Load must have completed first. Afterwards the sprites,
	 * fonts, sounds and the Label's font all refer to released resources and must not be used
	 * until Load runs again.
	 */
	public static void dispose() {
		fuente.dispose();
		fuenteDead.dispose();
		fuenteProgress.dispose();
		// Disposing an atlas releases the textures behind every sprite created from it.
		for (TextureAtlas atlas : new TextureAtlas[] { atlasBackGround, atlasMenus, atlasControls, atlasCharacters, atlasWeapons })
			atlas.dispose();
		// Lists all sixteen Sound fields; a new Sound field has to be added here or it is never
		// released.
		for (Sound sound : new Sound[] { sndZDeath1, sndZDeath2, sndShootGun, sndMiniGun, sndAssaultRifle, sndSniperGun, sndPistol, sndCar,
				sndHealthPickUp, sndAssaultRifleShot, sndSniperGunShot, sndPistolShot, sndShootGunShot, sndMiniGunShot, sndMacheteShot, sndHurt })
			sound.dispose();
		// Music is a different type from Sound, so it is disposed outside the loop.
		mscGame.dispose();
	}
}
