-- clientdata: saved charts and time-zone history. Built into the asset database by the Maven build (sqlite3).
PRAGMA user_version = 57;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
-- getclientrecord() reads columns 0..6 by position
CREATE TABLE chartrecords (chart_id TEXT, chart_name TEXT, chart_dob TEXT, dob_hr TEXT, dob_min TEXT, pob_city TEXT, remarks TEXT);
-- zone (2) and todatetime (3) are read by position
CREATE TABLE time_correction (timecorrection TEXT, fromdatetime TEXT, zone TEXT, todatetime TEXT, correctiontype TEXT);
