/*
 * Application object that builds the PlayerProfile in onCreate and counts enemy-tank kills by
 * chassis and turret kind. recordKill turns a tank into one integer key. Under that key it stores
 * a two-element array: the kill count and the chassis cost plus turret cost, both looked up in
 * Tank's cost tables. The constructor also creates a DiscardingMessageHandler bound to this
 * application.
 */
package game.tankelite;

import android.app.Application;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用类，初始化一些数据，如playerProfile
 */
public class GameApplication extends Application {
	public PlayerProfile gameManager = null;
	public MusicPlayer musicPlayer = null;
	public Handler handler = null;
	
	public Map<Integer,Integer[]> killStatistics = new HashMap<Integer,Integer[]>();

	public GameApplication() {
		new DiscardingMessageHandler(this);
	}

	public void recordKill(EnemyTank tank)
	{
		int identifier = 0;
		int chassisCost = Tank.chassisCost.get(tank.chassis);
		int turretCost = Tank.turretCost.get(tank.turret);
		int turretID = 0;
		int chassisID = 0;
		
		switch(tank.chassis)
		{
		case LIGHT_TANK:
			turretID = 0;
			chassisID = 2;
			break;
		case MEDIUM_TANK:
			turretID = 1;
			chassisID = 1;
			break;
		case HEAVY_TANK:
			turretID = 0;
			chassisID = 0;
			break;
		}
		
		// Replaces the turret part set by the chassis switch whenever the turret matches one of
		// these cases.
		switch (tank.turret){
		case MISSILE_TURRET:
			turretID = 5;
			break;
		case SHOTGUN_TURRET:
			turretID = 1;
			break;
		case REBOUND_TURRET:
			turretID = 4;
			break;
		case EM_TURRET:
			turretID = 6;
			break;
		case ARMOR_TURRET:
			turretID = 2;
			break;
		case LASER_TURRET:
			turretID = 7;
			break;
		case FLAME_TURRET:
			turretID = 3;
			break;
		case GATLIN_TURRET:
			turretID = 0;
			break;
		}
		
		// The chassis goes above the low 3 bits and the turret in them, so a medium tank with a
		// laser turret gives (1 << 3) + 7 = 15.
		identifier = chassisID << 3;
		identifier+= turretID;
		if (killStatistics.get(identifier) != null)
		{
			int newKills = killStatistics.get(identifier)[0] + 1;
			killStatistics.put(identifier, new Integer[]{newKills, chassisCost + turretCost});
		}
		else
			killStatistics.put(identifier, new Integer[]{1, chassisCost + turretCost});	
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		// 数据初始化，这里先不做显示
		System.out.println("dalsatix.tankelite:create application...");

		gameManager = new PlayerProfile(this);
	}
	
}
