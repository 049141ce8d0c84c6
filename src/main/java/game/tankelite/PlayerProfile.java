/*
 * Keeps player progress in public fields seeded by the default classes and persists it with
 * SharedPreferences, one private file per group. save writes golds, stage, chassis, turret stats,
 * music and settings, each with its own commit. load reads the same files back and puts only the
 * keys found in storage, so defaults survive for anything never saved. Turret stats are written as
 * comma-joined strings keyed by TurretType.getKey and read back through TurretType.fromKey.
 */
package game.tankelite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class PlayerProfile {

	private Context context = null;

	/**
	 * load also adds stored keys that ChassisDefaults never set, since chassis entries are copied
	 * key by key.
	 */
	public Map<String, Integer> chassisProperties = new ChassisDefaults(this);
	public Map<TurretType, Integer[]> turretStats = new TurretDefaults(this);
	public int golds = 0;
	/**
	 * load falls back to 0 for this field rather than its current value, so a missing stored stage
	 * resets it.
	 */
	public int unlockedStage = 0;
	public Map<Integer, Boolean> unlockedMusic = new MusicDefaults(this);
	public Map<String, Boolean> settings = new GameEnvDefaults(this);

	public PlayerProfile(Context context) {
		this.context = context;
	}

	/**
	 * Writes each music id as its decimal string, e.g. 160 becomes "160", which load turns back
	 * into an Integer.
	 */
	private void saveUnlockedMusic() {
		SharedPreferences unlockedmusic = context.getSharedPreferences("unlocked_music", 0);

		Iterator<Entry<Integer, Boolean>> it = this.unlockedMusic.entrySet()
				.iterator();
		Editor editor = unlockedmusic.edit();
		while (it.hasNext()) {
			Entry<Integer, Boolean> entry = it.next();
			Integer key = (Integer) entry.getKey();
			Boolean value = (Boolean) entry.getValue();
			editor.putBoolean(Integer.toString(key.intValue()), value.booleanValue());
		}
		editor.commit();
	}

	private void saveGameEnv() {
		SharedPreferences gamesetting = context.getSharedPreferences("game_env", 0);

		Iterator<Map.Entry<String, Boolean>> it = this.settings.entrySet()
				.iterator();
		Editor editor = gamesetting.edit();
		while (it.hasNext()) {
			Map.Entry<String, Boolean> entry = (Map.Entry) it.next();
			String key = (String) entry.getKey();
			Boolean value = (Boolean) entry.getValue();
			editor.putBoolean(key, value.booleanValue());
		}
		editor.commit();
	}

	/**
	 * Keys found in storage but absent from the defaults are added to settings too.
	 */
	private void loadGameEnv() {
		SharedPreferences gamesetting = context.getSharedPreferences("game_env", 0);

		Iterator<? extends Entry<String, ?>> it = gamesetting.getAll().entrySet()
				.iterator();
		while (it.hasNext()) {
			try {
				Entry<String, ?> entry = it.next();
				String key = (String) entry.getKey();
				// A stored value that is not a Boolean throws ClassCastException, and the entry
				// keeps its current value.
				Boolean value = (Boolean) entry.getValue();
				this.settings.put(key, value);
			} catch (Exception ex) {
			}
		}
	}

	public final void save() {
		// Each group commits on its own, so an exception partway through leaves earlier groups
		// written and later ones unchanged.
		context.getSharedPreferences("golds_count", 0).edit().putInt("GoldsCount", this.golds).commit();
		context.getSharedPreferences("unlocked_stage", 0).edit().putInt("UnlockedCount", this.unlockedStage).commit();

		SharedPreferences tankchassis = context.getSharedPreferences("tankchassis_property", 0);
		Editor chassieditor = tankchassis.edit();
		for (Map.Entry<String, Integer> entry : this.chassisProperties.entrySet()) {
			chassieditor.putInt(entry.getKey(), entry.getValue());
		}
		chassieditor.commit();

		SharedPreferences turrets = context.getSharedPreferences("tankturret_property", 0);

		Editor turreteditor = turrets.edit();
		for (Map.Entry<TurretType, Integer[]> entry : this.turretStats.entrySet()) {
			TurretType key = entry.getKey();
			Integer[] value = entry.getValue();
			// values are stored as a comma-separated list
			String valuestr = "";
			// For {1, 4, 5000} this yields "1,4,5000"; an empty array yields "".
			for (int i = 0; i < value.length; i++)
				if (i == 0)
					valuestr = valuestr + value[i];
				else
					valuestr = valuestr + "," + value[i];
			// The preference key is TurretType.getKey, which load passes to TurretType.fromKey, so
			// the two must stay inverse.
			turreteditor.putString(key.getKey(), valuestr);
		}
		turreteditor.commit();

		saveUnlockedMusic();

		saveGameEnv();
	}

	/**
	 * The groups load in order: chassis, turrets, golds, stage, music, environment. A stored entry
	 * that cannot be read is skipped without notice and keeps its current value; the other entries
	 * still load.
	 */
	public final void load() {
		// Any exception outside the inner catches ends load here and leaves every later group at
		// its current value.
		try {
			SharedPreferences chassis = context.getSharedPreferences("tankchassis_property", 0);
			Iterator<? extends Entry<String, ?>> chassisit = chassis.getAll().entrySet()
					.iterator();
			while (chassisit.hasNext()) {
				try {
					Map.Entry<String, Integer> entry = (Map.Entry) chassisit.next();
					String key = (String) entry.getKey();
					// A stored value of another type fails this cast, and the entry is skipped.
					Integer value = (Integer) entry.getValue();
					this.chassisProperties.put(key, value);
				} catch (Exception ex) {
				}
			}
			SharedPreferences turret = context.getSharedPreferences("tankturret_property", 0);
			Iterator<? extends Entry<String, ?>> turretit = turret.getAll().entrySet()
					.iterator();
			while (turretit.hasNext()) {
				try {
					Entry<String, ?> entry = turretit.next();
					String key = (String) entry.getKey();
					String value = (String) entry.getValue();

					TurretType cmd = TurretType.fromKey(key);

					// A stored "" splits into one empty item, so parseInt throws and this turret
					// keeps its current values.
					String[] valueitems = value.split(",");
					// The array length follows the stored item count, not the three defaults, e.g.
					// "1,4" gives two values.
					Integer[] turretargs = new Integer[valueitems.length];
					for (int i = 0; i < valueitems.length; i++) {
						// One non-numeric item, e.g. "1,x", abandons the whole entry, so this
						// turret keeps all its values.
						turretargs[i] = Integer.valueOf(Integer.parseInt(valueitems[i]));
					}
					this.turretStats.put(cmd, turretargs);
				} catch (Exception ex) {
				}
			}
			try {
				this.golds = context.getSharedPreferences("golds_count", 0).getInt("GoldsCount", this.golds);
			} catch (Exception ex) {
			}

			try {
				this.unlockedStage = context.getSharedPreferences("unlocked_stage", 0).getInt("UnlockedCount", 0);
			} catch (Exception ex) {
			}

			SharedPreferences musics = context.getSharedPreferences("unlocked_music", 0);
			Iterator<? extends Entry<String, ?>> musicsit = musics.getAll().entrySet()
					.iterator();
			while (musicsit.hasNext()) {
				try {
					Entry<String, ?> entry = musicsit.next();
					String key = (String) entry.getKey();
					Boolean value = (Boolean) entry.getValue();
					// new Integer parses the decimal key, e.g. "160" to 160; a non-numeric key
					// throws and is skipped.
					this.unlockedMusic.put(new Integer(key), value);
				} catch (Exception ex) {
				}
			}

			loadGameEnv();
		} catch (Exception ex) {
		}
	}
}
