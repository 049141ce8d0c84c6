package dalsatix.tankelite.turret;

import java.util.List;

import game.tankelite.AiTank;
import game.tankelite.ProgressBar;
import game.tankelite.ResourceLoader;
import game.tankelite.ScreenSize;
import game.tankelite.TurretType;

/**
 * The upgrade scene lets player buy turrets and upgrades from their credits.
 */
public final class TurretUpgradeScene extends ButtonGroup {
	
	// upgrade costs of the selected turret
	private DigitDisplay damageBar = null;
	private DigitDisplay rateBar = null;
	// upgrade costs of the tank's armor, speed and turn speed
	private DigitDisplay armorBar = null;
	private DigitDisplay speedBar = null;
	private DigitDisplay turnBar = null;
	// these tick marks represent upgrade levels
	private org.andengine.c.e.d[] armorPips = new org.andengine.c.e.d[8];
	private org.andengine.c.e.d[] movePips = new org.andengine.c.e.d[8];
	private org.andengine.c.e.d[] turnPips = new org.andengine.c.e.d[8];
	// these tick marks show the selected turret's level
	private org.andengine.c.e.d[] levelPips = new org.andengine.c.e.d[10];
	private org.andengine.c.e.a_2 coinIcon = null;
	// the amount of credits the player has
	DigitDisplay creditsDisplay = null;
	private ProgressBar progressBar = null;
	// buy buttons for the selected turret's damage and rate upgrades
	ToggleButton topToggle = null;
	ToggleButton bottomToggle = null;
	
	private float rowHeight = 0;	// height of one row of the stat icons on the right
	int lastCredits = 0;
	org.andengine.b.b.b.b updateTimer = null;
	private int damageCost = 0;
	private int rateCost = 0;
	private int armorCost = 0;
	private int speedCost = 0;
	private int turnCost = 0;
	
	private TurretType selectedTurret = TurretType.GATLIN_TURRET;
	org.andengine.c.c.b.a.a_2 lastTappedItem = null;
	
	// listener for the turret popup panels
	private ActionListener tapListener = new UpgradeHandler(this);
	int coinStep = 0;
	
	public TurretUpgradeScene(org.andengine.e.a.b engine, org.andengine.c.c.d scene,
							  List<Screen> views) {
		super(engine, scene, views);
	}

	// used to convert turret type to identifier; the second argument is not used, unknown types give 10
	private static int toTurretId(TurretType type, int old) {
		int ret = 10;
		switch(type) {
			case GATLIN_TURRET: ret = 10; break;
			case SHOTGUN_TURRET: ret = 11; break;
			case ARMOR_TURRET: ret = 12; break;
			case REBOUND_TURRET: ret = 13; break;
			case FLAME_TURRET: ret = 14; break;
			case MISSILE_TURRET: ret = 15; break;
			case EM_TURRET: ret = 16; break;
			case LASER_TURRET: ret = 17; break;
		}
		return ret;
	}
	
	// used to convert identifier to turret type
	static TurretType fromTurretId(int id) {
		TurretType type = TurretType.GATLIN_TURRET;
		switch(id) {
			case 10: type = TurretType.GATLIN_TURRET; break;
			case 11: type = TurretType.SHOTGUN_TURRET; break;
			case 12: type = TurretType.ARMOR_TURRET; break;
			case 13: type = TurretType.REBOUND_TURRET; break;
			case 14: type = TurretType.FLAME_TURRET; break;
			case 15: type = TurretType.MISSILE_TURRET; break;
			case 16: type = TurretType.EM_TURRET; break;
			case 17: type = TurretType.LASER_TURRET; break;
		}
		return type;
	}
	
	// replace a turret button by an unlocked one at the same place
	void unlockTurret(TurretLevelButton button) {
		org.andengine.opengl.c.c.e icons = (org.andengine.opengl.c.c.e) assets.textures.get(86);
		org.andengine.opengl.c.c.d grid = (org.andengine.opengl.c.c.d) assets.textures.get(88);
		float wid = button.d();
		float hgt = button.A();
		float btnX = button.j();
		float btnY = button.k();
		int id = button.a();
		button.r();
		panel.c(button);
		scene.b(button);
		buttons.remove(button);
		TurretLevelButton unlocked = new TurretLevelButton(this, id, wid, hgt, 
				icons.a(id - 10), grid, assets, engine.g());
		unlocked.b(btnX, btnY);
		buttons.add(unlocked);
		panel.b(unlocked);
		scene.a(unlocked);
		refreshBarsFor(id);
		unlocked.b();
		unlocked.c();
	}
	
	// when a turret icon is selected by user, change the entire screen to reflect that turret
	void selectTurret(TurretLevelButton button) {
		selectedTurret = fromTurretId(button.a());		// this is the new selection
		applyTurretStats(selectedTurret);				// update all text
		refreshBarsFor(toTurretId(selectedTurret, 10)); // refresh bars on buttons
		if(!button.hasFrame) { // turret button is not checked
			topToggle.setChecked(false);
			bottomToggle.setChecked(false);
		} else {
			topToggle.setChecked(true);				
			bottomToggle.setChecked(true);
		}
	}
	
	// refresh bars for current turret type
	private void applyTurretStats(TurretType type) {
		// get the chosen turret type level
		int hitLevel = app.gameManager.turretStats.get(selectedTurret)[1];
		int fireLevel = app.gameManager.turretStats.get(selectedTurret)[2];
		Integer[] stats = AiTank.TURRET_STATS.get(type);
		// The damage cost grows by 70% of the base price per level already bought. With a base of
		// 100 at level 3 it is 100 + 100 * 3 * 0.7 = 310. The int cast truncates any fraction.
		damageCost = (int)(stats[1] + (stats[1] * hitLevel * 0.7f));
		int hitPower = stats[2];
		rateCost = stats[3];
		damageBar.setValue(damageCost);
		rateBar.setValue(rateCost);
		// update the pips for the chosen level
		for(int n = 0; n < levelPips.length; n++) {
			// n <= hitLevel lights hitLevel + 1 pips. Level 0 shows one pip and the cap of 9 fills
			// all ten.
			if(n <= hitLevel) {
				levelPips[n].a(1, 1, 1);
			} else {
				levelPips[n].a(0, 0, 0);
			}
		}
		// fill the progressbar with the fire rate level
		float maxFire = progressBar.getSegmentCount() * hitPower;
		// The ratio is taken as float before scaling to percent. An int division here would give 0
		// until the bar is full.
		progressBar.setProgress((int)(((float)fireLevel/maxFire) * 100));
	}

	// refresh the value on a turret button
	private void refreshBarsFor(int turret) {
		TurretLevelButton button = null;
		// lookup the button
		for(int n = 0; n < buttons.size(); n++) {
			if(buttons.get(n).a() == turret) {
				button = (TurretLevelButton) buttons.get(n);
				break;
			}
		}
		
		// fill the progress bars (fire rate and hit power) with data
		TurretType type = fromTurretId(turret);
		// rate * 25 is the same cap that the fire-rate purchase in onItemClicked enforces, so a maxed
		// turret shows 100%.
		float maxFire = (AiTank.TURRET_STATS.get(type)[2]) * 25;
		button.setSegments(((float)app.gameManager.turretStats.get(type)[2]/maxFire) * 100);
		// Level 0 fills 10% and level 9 fills 100%: (level + 1) / 10 * 100.
		button.setLevels((((float)app.gameManager.turretStats.get(type)[1] + 1)/10) * 100);
	}
	
	// change the number of credits shown
	void setCredits(int credits) {
		// Only a real change resets coinStep, restarts the animated credit icon and the
		// counter timer, and plays the sound. Repeated calls with the same value do nothing.
		if(lastCredits != credits) {
			lastCredits = credits;
			coinStep = 0;
			// A running animation is stopped before the new one starts.
			if(coinIcon.a()) coinIcon.b();
			coinIcon.a(20, false, new AcceleratingTimer(this));
			updateTimer.a();
			sounds.playSound(43, false);
		}
	}
	
	// refresh the pips and upgrade costs of the tank's armor, speed and turn speed
	private void refreshUpgradeBars() {
		// pips show the current levels
		int speed = app.gameManager.chassisProperties.get("MoveSpeed");
		int turnSpeed = app.gameManager.chassisProperties.get("RotationSpeed");
		int armor = app.gameManager.chassisProperties.get("Armor");
		for(int n = 0; n < armorPips.length; n++) {
			// A pip lights when n <= level - 2. Level 1 lights none and level 9 lights all eight
			// (indices 0..7), which is why the upgrade cap is 9.
			if(n <= armor - 2) {
				armorPips[n].a(true);
			} else {
				armorPips[n].a(false);
			}	
		}
		for(int n = 0; n < movePips.length; n++) {
			if(n <= speed - 2) {
				movePips[n].a(true);
			} else {
				movePips[n].a(false);
			}	
		}
		for(int n = 0; n < turnPips.length; n++) {
			if(n <= turnSpeed - 2) {
				turnPips[n].a(true);
			} else {
				turnPips[n].a(false);
			}	
		}
		
		// now do numbers
		int moveLevel = app.gameManager.chassisProperties.get("MoveSpeed");
		int turnLevel = app.gameManager.chassisProperties.get("RotationSpeed");
		int armorLevel = app.gameManager.chassisProperties.get("Armor");
		// Each tank upgrade costs its base value plus 70% of that base per current level, so
		// buying from level 3 with a base of 200 costs 200 + 3 * 140 = 620. Costs are recomputed
		// after each purchase, so the stored cost always matches the next level.
		armorCost = (int)(AiTank.UPGRADE_BASE_COSTS[0] + (armorLevel * (AiTank.UPGRADE_BASE_COSTS[0] * 0.7f)));
		speedCost = (int)(AiTank.UPGRADE_BASE_COSTS[1] + (moveLevel * (AiTank.UPGRADE_BASE_COSTS[1] * 0.7f)));
		turnCost = (int)(AiTank.UPGRADE_BASE_COSTS[2] + (turnLevel * (AiTank.UPGRADE_BASE_COSTS[2] * 0.7f)));
		armorBar.setValue(armorCost);
		speedBar.setValue(speedCost);
		turnBar.setValue(turnCost);
	}
	
	@Override
	protected final void buildLayout(ResourceLoader res) {
		org.andengine.opengl.c.c.d texture = (org.andengine.opengl.c.c.d) 
							res.textures.get(149);
		// draw the background image over the whole scene
		float wid = width;
		float hgt = height;
		// hgt equals height, so yPos is always 0.
		float yPos = (height - hgt) / 2;
		org.andengine.c.e.d background = new org.andengine.c.e.d
											(0, yPos, wid, hgt, texture, engine.g());
		panel.b(background);
	}

	@Override
	protected final boolean onItemClicked(org.andengine.c.c.b.a.a_2 item) {
		// For turret buttons, an unchecked one opens the popup in mode 0. A checked one that is
		// already selected opens it in mode 1. A checked one that is not selected just becomes the
		// selection.
		if(item.a() >= 10) { // is it a turret button?
			if(((TurretLevelButton)item).hasFrame == false) { // button is unselected
				lastTappedItem = item;
				TurretInfoPanel panel = new TurretInfoPanel(engine, 
						scene, activeScreens, fromTurretId(item.a()), 0);
				panel.setListener(tapListener);
				// popup is positioned in the middle of the screen
				float wid = ScreenSize.WIDTH * 0.7f, 
					  hgt = wid * 0.6f, 
					  xPos = (ScreenSize.WIDTH - wid) / 2, 
					  yPos = (ScreenSize.HEIGHT - hgt) / 2;
				panel.open(assets, (int)wid, (int)hgt);
				TurretType type = fromTurretId(item.a());
				int lastCost = 0;
				lastCost = AiTank.TURRET_STATS.get(type)[0];
				// When the turret's base price exceeds the credits, the popup's buy button is
				// disabled before it is shown.
				if(lastCost > app.gameManager.golds) {
					panel.updateButtonStates(true, false);
				}
				// place the popup
				panel.showAt((int)xPos, (int)yPos, 0);
			} else { // turret button is selected
				// this was the current turret, let user fine tune it
				TurretType type = fromTurretId(((TurretLevelButton)item).a());
				if(selectedTurret == type) {
					TurretInfoPanel panel = new TurretInfoPanel(engine, 
							scene, activeScreens, fromTurretId(item.a()), 1);
					panel.setListener(tapListener);
					// popup is positioned in the middle of the screen
					float wid = ScreenSize.WIDTH * 0.7f, 
						  hgt = wid * 0.6f, 
						  xPos = (ScreenSize.WIDTH - wid) / 2, 
						  yPos = (ScreenSize.HEIGHT - hgt) / 2;
					panel.open(assets, (int)wid, (int)hgt);
					panel.showAt((int)xPos, (int)yPos, 0);
				} else { // this is a new turret selection
					TurretLevelButton button = (TurretLevelButton)item;
					selectTurret(button);
				}
			}
		} else {
			// this is not a turret button
			switch(item.a())
			{
				case 0: {	// turret damage upgrade
					Integer[] stats = app.gameManager.turretStats.get(selectedTurret);
					// damageCost comes from the last applyTurretStats call, so it must be
					// refreshed after any selection change or purchase. Both the level cap and the
					// price are checked before anything is deducted.
					if(stats[1] < 9 && damageCost <= app.gameManager.golds) { // not max level
						stats[1] += 1;
						app.gameManager.golds -= damageCost;	
						applyTurretStats(selectedTurret); // refresh damage/rate bars/cost
						refreshBarsFor(toTurretId(selectedTurret, 10));
					}
				} break;
				case 1: {  // turret fire rate upgrade
					int rate = AiTank.TURRET_STATS.get(selectedTurret)[2];
					Integer[] stats = app.gameManager.turretStats.get(selectedTurret);
					// Each fire-rate purchase adds the turret's rate stat to the level, capped at
					// rate * 25. With a rate of 40, the level steps 0, 40, 80 and stops at 1000
					// after 25 buys. The same rate * 25 is the full scale in refreshBarsFor.
					if(stats[2] < (rate * 25) && rateCost <= app.gameManager.golds) { // not max level
						stats[2] = rate + stats[2];
						app.gameManager.golds -= rateCost;
						applyTurretStats(selectedTurret); // refresh damage/rate bars/cost
						refreshBarsFor(toTurretId(selectedTurret, 10));
					}
				} break;
				case 2: { // armor upgrade
					int stats = app.gameManager.chassisProperties.get("Armor");
					if(stats < 9 && armorCost <= app.gameManager.golds) {
						stats++;
						app.gameManager.chassisProperties.put("Armor", stats);
						app.gameManager.golds -= armorCost;
						refreshUpgradeBars();
					}
				} break;
				case 3: { // move speed upgrade
					int stats = app.gameManager.chassisProperties.get("MoveSpeed");
					if(stats < 9 && speedCost <= app.gameManager.golds) {
						stats++;
						app.gameManager.chassisProperties.put("MoveSpeed", stats);
						app.gameManager.golds -= speedCost;
						refreshUpgradeBars();
					}
				} break;
				case 4: { // turn speed upgrade
					int stats = app.gameManager.chassisProperties.get("RotationSpeed");
					if(stats < 9 && turnCost <= app.gameManager.golds) {
						stats++;
						app.gameManager.chassisProperties.put("RotationSpeed", stats);
						app.gameManager.golds -= turnCost;
						refreshUpgradeBars();
					}
				} break;
			}
			
			// This runs for every non-turret id, including 5 and 6. setCredits only reacts when
			// the value actually changed.
			setCredits(app.gameManager.golds);
		}
      
		return super.onItemClicked(item);
	}
	
	@Override
	public final boolean open(ResourceLoader res, int screenWidth, int screenHeight) {
		// the gatling turret's rate stat is at least 1000
		if(app.gameManager.turretStats.get(TurretType.GATLIN_TURRET)[2] < 1000) {
			app.gameManager.turretStats.get(TurretType.GATLIN_TURRET)[2] = 1000;
		}
		
		return super.open(res, screenWidth, screenHeight);
	}
	
	@Override
	protected final void populate(ResourceLoader res) {
		// the rows are placed around the vertical middle
		float gridX = 0, gridY = 0;
		float gridWid = 0, gridHgt = 0;
		float btnX = 0, btnY = 0;
		float btnWid = 0, btnHgt = 0;
		org.andengine.opengl.c.c.d baseTex = null;
		org.andengine.c.e.d sprite = null;
		float middleY = height / 2.0f;
		
		// draw left panel
		gridWid = width * 0.59f;
		gridHgt = gridWid * 0.72f; // rows
		gridX = width * 0.04f;
		gridY = middleY - gridHgt * 0.55f;
		org.andengine.c.b.b rect = new org.andengine.c.b.b(gridX, gridY, 
				gridWid, gridHgt, engine.g());
		rect.a(0.2f, 0.3f, 0.3f);
		rect.g(0.7f);
		panel.b(rect);
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(112); 	
		float aspectRatio = (float)baseTex.d() / baseTex.e();
		btnHgt = gridHgt;
		btnWid = btnHgt * aspectRatio;
		sprite = new org.andengine.c.e.d(gridX, gridY, 
					btnWid, btnHgt, baseTex, engine.g());
		panel.b(sprite);
		
		// draw right panel
		gridWid = width * 0.31f;
		gridHgt = gridWid * 1.37f; // rows
		gridX = width * 0.65f;
		gridY = middleY - gridHgt * 0.55f;
		rect = new org.andengine.c.b.b(gridX, gridY, 
				gridWid, gridHgt, engine.g());
		rect.a(0.2f, 0.3f, 0.3f);
		rect.g(0.7f);
		panel.b(rect);
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(113); 	
		aspectRatio = (float)baseTex.e() / baseTex.d();
		btnWid = gridWid;
		btnHgt = btnWid * aspectRatio;
		sprite = new org.andengine.c.e.d(gridX, gridY, 
					btnWid, btnHgt, baseTex, engine.g());
		panel.b(sprite);
		
		// draw the centered header
		btnWid = width * 0.28f;
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(115); 
		aspectRatio = (float)baseTex.e() / baseTex.d();
		btnHgt = btnWid * aspectRatio;
		btnX = (width - btnWid) / 2;
		btnY = middleY - width * 0.29f;
		sprite = new org.andengine.c.e.d(btnX, btnY, 
						btnWid, btnHgt, baseTex, engine.g());
		panel.b(sprite);
		
		// icon in front of the damage cost
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(109);
		btnWid = width * 0.03f;
		btnHgt = btnWid;
		btnX = width * 0.10f;
		btnY = middleY + width * 0.025f;
		sprite = new org.andengine.c.e.d(btnX, btnY, 
						btnWid, btnHgt, baseTex, engine.g());
		panel.b(sprite);
		// draw the damage cost digits
		org.andengine.opengl.c.c.e icons = (org.andengine.opengl.c.c.e)res.textures.get(99);
		btnX = width * 0.15f;
		btnY = middleY + width * 0.020f;
		btnWid = width * 0.03f;
		btnHgt = btnWid * ((float)icons.e() / icons.d());
		// damage bar
		damageBar = new DigitDisplay(engine, 4, true);
		damageBar.drawAt(icons, (int)btnX, (int)btnY, (int)btnWid, (int)btnHgt);
		damageBar.attachChild(panel, 0);
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(111); 
		aspectRatio = (float)baseTex.e() / baseTex.d();
		btnWid = width * 0.07f;
		btnHgt = btnWid * aspectRatio;
		btnX = width * 0.35f;
		btnY = middleY + width * 0.03f;
		sprite = new org.andengine.c.e.d(btnX, btnY, 
						btnWid, btnHgt, baseTex, engine.g());
		panel.b(sprite);
		// rate bar
		btnX = width * 0.45f;
		btnY = middleY + width * 0.020f;
		btnWid = width * 0.03f;
		btnHgt = btnWid * ((float)icons.e() / icons.d());
		rateBar = new DigitDisplay(engine, 4, true);
		rateBar.drawAt(icons, (int)btnX, (int)btnY, (int)btnWid, (int)btnHgt);
		rateBar.attachChild(panel, 0);
		
		// draw the level pips
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(109);
		btnWid = width * 0.025f;
		btnHgt = btnWid;
		btnX = width * 0.10f;
		btnY = middleY + width * 0.085f;
		for(int n = 0; n < levelPips.length; n++) {
			sprite = new org.andengine.c.e.d(btnX, btnY, 
					btnWid, btnHgt, baseTex, engine.g());
			levelPips[n] = sprite;
			panel.b(sprite);
			btnX += btnWid * 1.2f; // step to the right
		}
		
		// now draw the progress bar
		btnX = width * 0.10f;
		btnY = middleY + width * 0.13f;
		btnWid = width * 0.3f; 
		progressBar = new ProgressBar(engine, 2);
		progressBar.drawAt(res, null, (int)btnX, (int)btnY, (int)btnWid, 0);
		progressBar.attachChild(panel, 0);
		
		// right panel: armor, speed and turn icons
		org.andengine.opengl.c.c.e parts = (org.andengine.opengl.c.c.e)res.textures.get(110);
		btnWid = width * 0.1f;
		btnHgt = btnWid * ((float)parts.e() / parts.d());
		btnX = width * 0.67f;
		btnY = middleY - width * 0.15f;
		// the level pips for each icon
		baseTex = (org.andengine.opengl.c.c.d) res.textures.get(114);
		// Only rows 0..2 store their pips in the armor, move and turn arrays. Any further frames
		// of this texture are drawn without pips.
		for(int n = 0; n < parts.k(); n++) {
			sprite = new org.andengine.c.e.d(btnX, btnY, 
					btnWid, btnHgt, parts.a(n), engine.g());
			panel.b(sprite);
			// draw the small parts on top, rotated around the icon
			for(int k = 0; k < 8; k++) {
				float pwid = btnWid * 0.45f, 
					  phgt = pwid * ((float)baseTex.e() / baseTex.d()), 
					  px = (float)btnX + ((btnWid/2) - pwid), 
					  py = (float)btnY + (btnHgt/2);
				sprite = new org.andengine.c.e.d(px, py, 
						pwid, phgt, baseTex, engine.g());
				sprite.c(pwid, 0);
				sprite.c(30 * k);
				switch(n) {
					case 0: armorPips[k] = sprite; break;
					case 1: movePips[k] = sprite; break;
					case 2: turnPips[k] = sprite; break;
				}
				panel.b(sprite);
			}
			btnY += btnHgt * 1.1f;
		}
		// layoutButtons spaces the armor, speed and turn buy buttons by rowHeight. rowHeight stays
		// 0 until this line has run.
		rowHeight = btnHgt;
		
		// now draw the upgrade costs next to the icons
		icons = (org.andengine.opengl.c.c.e)res.textures.get(99);
		btnX = width * 0.80f;
		btnY = middleY - width * 0.15f;
		btnWid = width * 0.03f;
		btnHgt = btnWid * ((float)icons.e() / icons.d());
		// armor cost
		armorBar = new DigitDisplay(engine, 4, true);
		armorBar.drawAt(icons, (int)btnX, (int)btnY, (int)btnWid, (int)btnHgt);
		armorBar.attachChild(panel, 0);
		btnY += rowHeight * 1.1f; 
		// move speed cost
		speedBar = new DigitDisplay(engine, 4, true);
		speedBar.drawAt(icons, (int)btnX, (int)btnY, (int)btnWid, (int)btnHgt);
		speedBar.attachChild(panel, 0);
		btnY += rowHeight * 1.1f; 
		// turn speed cost
		turnBar = new DigitDisplay(engine, 4, true);
		turnBar.drawAt(icons, (int)btnX, (int)btnY, (int)btnWid, (int)btnHgt);
		turnBar.attachChild(panel, 0);
		
		// draw last statistics that determine global value
		refreshUpgradeBars();
		
		// now the animated icon in front of the credits
		parts = (org.andengine.opengl.c.c.e)res.textures.get(94);
		btnX = width * 0.07f;
		btnY = middleY + width * 0.225f;
		float wid = width * 0.045f;
		float hgt = wid;
		coinIcon = new org.andengine.c.e.a_2(btnX, btnY, wid, hgt, parts, engine.g());
		panel.b(coinIcon);
		
		// draw the credit digits next to the icon
		icons = (org.andengine.opengl.c.c.e)res.textures.get(99);
		btnX = width * 0.125f;
		btnY = middleY + width * 0.225f;
		btnWid = width * 0.035f;
		btnHgt = btnWid * ((float)icons.e() / icons.d());
		// all digits
		creditsDisplay = new DigitDisplay(engine, 8, true);
		creditsDisplay.drawAt(icons, (int)btnX, (int)btnY, (int)btnWid, (int)btnHgt);
		creditsDisplay.attachChild(panel, 0);
		
		// timer that updates the credit counter
		CounterTicker ticker = new CounterTicker(this); 
	    updateTimer = new org.andengine.b.b.b.b(0.02f, false, ticker);
		panel.a(updateTimer);
	    
		// apply credits and refresh screen
		lastCredits = app.gameManager.golds;
		creditsDisplay.setValue(lastCredits);
	}
	
	@Override
	protected final boolean isButtonEnabled(org.andengine.c.c.b.a.a_2 button) {
		// Ids of 10 and above are cast to TurretLevelButton, all others to ToggleButton. Each id
		// range must only ever hold that button type.
		return (button.a() >= 10) ? 
					((TurretLevelButton)button).isEnabled() : ((ToggleButton)button).isChecked(); 
	}

	@Override
	protected final void layoutButtons(ResourceLoader res) {
		float btnX = 0, btnY = 0, wid = 0, hgt = 0;
		float fillX = 0, fillY = 0;
		TurretLevelButton button = null;
		TurretLevelButton firstButton = null;
		float middleY = height / 2.0f;
		
		// first are the turret buttons, owned ones use the first texture, locked ones the second
		org.andengine.opengl.c.c.e icons = (org.andengine.opengl.c.c.e) res.textures.get(86);
		org.andengine.opengl.c.c.e turrets = (org.andengine.opengl.c.c.e) res.textures.get(87);
		org.andengine.opengl.c.c.d grid = (org.andengine.opengl.c.c.d) res.textures.get(88);
		wid = width * 0.10f;
		float aspectRatio = (float)icons.e() / icons.d();
		hgt = wid * aspectRatio; 
		fillX = width * 0.125f;
		fillY = middleY - width * 0.22f;
		// Eight turret buttons form two rows of four: y % 4 picks the column and y / 4 picks the
		// row.
		for(int y = 0; y < 8; y++) {
			btnX = fillX + (1 * (wid * 1.2f)) * (y % 4);
			btnY = fillY + (1 * (hgt * 1.1f)) * (y / 4);
			TurretType type = fromTurretId(10 + y);
			// Owned turrets (level[0] > 0) get the icon texture and the grid. Locked ones get the
			// other texture, no grid, and show their purchase price.
			if(app.gameManager.turretStats.get(type)[0] > 0) {
				button = new TurretLevelButton(this, 10 + y, wid, hgt, 
					icons.a(y), grid, res, engine.g());
			} else {
				button = new TurretLevelButton(this, 10 + y, wid, hgt, 
					turrets.a(y), null, res, engine.g());
				button.setPrice(AiTank.TURRET_STATS.get(type)[0]);
			}
			button.b(btnX, btnY);
			buttons.add(button);
			panel.b(button);
			if(y == 0) {
				firstButton = button;
			}
		}
		
		// now the damage and rate upgrade buttons
		icons = (org.andengine.opengl.c.c.e) res.textures.get(108);
		wid = width * 0.12f;
		aspectRatio = (float)icons.e() / icons.d();
		hgt = wid * aspectRatio; 
		btnX = width * 0.45f;
		btnY = middleY + width * 0.07f;
		topToggle = new ToggleButton(this, 0, wid, hgt, icons.a(0), engine.g());
		topToggle.b(btnX, btnY);
		buttons.add(topToggle);
		panel.b(topToggle);
		btnY += hgt * 1.2f;
		bottomToggle = new ToggleButton(this, 1, wid, hgt, icons.a(1), engine.g());
		bottomToggle.b(btnX, btnY);
		buttons.add(bottomToggle);
		panel.b(bottomToggle);
		
		// now the armor upgrade button, same texture
		wid = width * 0.12f;
		aspectRatio = (float)icons.e() / icons.d();
		hgt = wid * aspectRatio; 
		btnX = width * 0.8f;
		btnY = middleY - width * 0.10f;
		ToggleButton item = new ToggleButton(this, 2, wid, hgt, icons.a(2), engine.g());
		item.b(btnX, btnY);
		buttons.add(item);
		panel.b(item);
		
		// now the speed and turn buy buttons below it
		float offset = rowHeight * 1.1f;
		btnY += offset;
		item = new ToggleButton(this, 3, wid, hgt, icons.a(3), engine.g());
		item.b(btnX, btnY);
		buttons.add(item);
		panel.b(item);
		btnY += offset;
		item = new ToggleButton(this, 4, wid, hgt, icons.a(4), engine.g());
		item.b(btnX, btnY);
		buttons.add(item);
		panel.b(item);
				
		// button 5 at the bottom
		icons = (org.andengine.opengl.c.c.e) res.textures.get(97);
		wid = width * 0.2f;
		aspectRatio = (float)icons.e() / icons.d();
		hgt = wid * aspectRatio; 
		btnX = width * 0.5f;
		btnY = middleY + width * 0.195f;
		item = new ToggleButton(this, 5, wid, hgt, icons.a(2), engine.g());
		item.b(btnX, btnY);
		buttons.add(item);
		panel.b(item);
		
		// button 6 at the bottom right
		icons = (org.andengine.opengl.c.c.e) res.textures.get(103);
		wid = width * 0.2f;
		aspectRatio = (float)icons.e() / icons.d();
		hgt = wid * aspectRatio; 
		btnX = width * 0.725f; // right bottom
		btnY = middleY + width * 0.195f;
		item = new ToggleButton(this, 6, wid, hgt, icons.a(0), engine.g());
		item.b(btnX, btnY);
		buttons.add(item);
		panel.b(item);
		
		// selectTurret sets topToggle and bottomToggle, so it must come after they are created
		// above.
		firstButton.b();
		firstButton.c();
		selectTurret(firstButton); // select the first turret
		
		// now refresh the bars on every turret button
		for(int y = 0; y < 8; y++) {
			refreshBarsFor(10 + y);
		}
	}
	
	@Override
	protected final void clearSprites() {
		damageBar = null;
		rateBar = null;
		armorBar = null;
		speedBar = null;
		turnBar = null;
		
		topToggle = null;
		bottomToggle = null;
		
		for(int n = 0; n < levelPips.length; n++) {
			levelPips[n] = null;
		}
		for(int n = 0; n < armorPips.length; n++) {
			armorPips[n] = null;
		}
		for(int n = 0; n < movePips.length; n++) {
			movePips[n] = null;
		}
		for(int n = 0; n < turnPips.length; n++) {
			turnPips[n] = null;
		}
		progressBar = null;
		coinIcon = null;
		creditsDisplay = null;
		// The update timer is detached from the panel before its reference is dropped. The pip
		// arrays are kept and only their slots are cleared, so populate can refill them.
		panel.b(updateTimer);
		updateTimer = null;
	}
	
	@Override
	protected final void clearButtons() {
		super.clearButtons();
	}
}
