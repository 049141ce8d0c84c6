<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tankicons" tilewidth="64" tileheight="64">
 <image source="tmxmap/tankicons.png" width="576" height="64"/>
 <tile id="0"><properties><property name="ChassisType" value="Medium"/><property name="TurretType" value="Gatlin"/></properties></tile>
 <tile id="1"><properties><property name="ChassisType" value="Light"/><property name="TurretType" value="Shotgun"/></properties></tile>
 <tile id="2"><properties><property name="ChassisType" value="Light"/><property name="TurretType" value="Gatlin"/></properties></tile>
 <tile id="3"><properties><property name="ChassisType" value="Medium"/><property name="TurretType" value="Rebound"/></properties></tile>
 <tile id="4"><properties><property name="ChassisType" value="Medium"/><property name="TurretType" value="Flame"/></properties></tile>
 <tile id="5"><properties><property name="ChassisType" value="Heavy"/><property name="TurretType" value="Missile"/></properties></tile>
 <tile id="6"><properties><property name="ChassisType" value="Heavy"/><property name="TurretType" value="Armor"/></properties></tile>
 <tile id="7"><properties><property name="ChassisType" value="Heavy"/><property name="TurretType" value="EM"/></properties></tile>
 <tile id="8"><properties><property name="ChassisType" value="Medium"/><property name="TurretType" value="Laser"/></properties></tile>
</tileset>
