-- demoDB: the atlas and the current city. Built into the asset database by the Maven build (sqlite3).
PRAGMA user_version = 57;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
-- column 0 is read by position as the integer id; INTEGER PRIMARY KEY makes it the rowid that savecityrecords() writes
CREATE TABLE city_master (myid INTEGER PRIMARY KEY, place TEXT NOT NULL, latdeg TEXT NOT NULL, latmin TEXT NOT NULL,
  latns TEXT NOT NULL, longdeg TEXT NOT NULL, longmin TEXT NOT NULL, longew TEXT NOT NULL, countrycode TEXT NOT NULL,
  statecountrycode TEXT NOT NULL DEFAULT '', timecorrectioncode TEXT NOT NULL DEFAULT '');
CREATE TABLE country_master (countrycode TEXT NOT NULL, country TEXT NOT NULL, timecorrectioncode TEXT NOT NULL DEFAULT '');
CREATE TABLE state_master (statecode TEXT NOT NULL, statename TEXT NOT NULL, timecorrectioncode TEXT NOT NULL DEFAULT '');
CREATE TABLE currentcity (sno INTEGER, city TEXT, latdeg TEXT, latmin TEXT, latns TEXT, longdeg TEXT, longmin TEXT,
  longew TEXT, dst TEXT, war TEXT, tzhr TEXT, tzmin TEXT);
INSERT INTO city_master VALUES (1,'Delhi','28','39','1','77','13','1','Ind.','','');
INSERT INTO country_master VALUES ('Ind.','India','');
INSERT INTO currentcity VALUES (1,'Delhi-India','28','39','1','77','13','1','0','0','5','30');
