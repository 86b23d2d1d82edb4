-- panchang1: panchang, festivals, chaughadia, settings. Built into the asset database by the Maven build (sqlite3).
PRAGMA user_version = 57;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
-- calculate_panchang1() reads by position; date1 is D-Mon-YY
CREATE TABLE panchang (date1 TEXT, weekday TEXT, festival TEXT, masa TEXT, ritu TEXT, festdetail TEXT, sunrise TEXT,
  sunset TEXT, moonrise TEXT, paksha TEXT, tithi TEXT, ending_1 TEXT, nakshatra TEXT, ending_2 TEXT, karan TEXT,
  ending_3 TEXT, yoga TEXT, ending_4 TEXT, sign TEXT, degrees TEXT, ayana TEXT, vikram_samvat TEXT, saka_samvat TEXT);
CREATE TABLE festival (date1 TEXT, fest_nm TEXT NOT NULL, gods TEXT, puja_time TEXT, puja_item TEXT, food_item TEXT,
  puja_vidhi_breif TEXT, mantras_breif TEXT, legend_breif TEXT, spl_tip_breif TEXT);
CREATE TABLE festival2015 (date1 TEXT, fest_nm TEXT);
-- INTEGER so that minsize<=h and maxsize>=h compare as numbers
CREATE TABLE fontdb (planetfont INTEGER NOT NULL, housefont INTEGER NOT NULL, minsize INTEGER NOT NULL, maxsize INTEGER NOT NULL);
CREATE TABLE language (deflang TEXT);
CREATE TABLE ascendant (ascno INTEGER, characterstic TEXT);
-- columns named by the English weekday: sun1..sat1; 16 rows, 8 of the day then 8 of the night
CREATE TABLE chaughadia (sun1 TEXT, mon1 TEXT, tue1 TEXT, wed1 TEXT, thu1 TEXT, fri1 TEXT, sat1 TEXT);
CREATE TABLE panchak (date1 TEXT, date2 TEXT, hr1 TEXT, min1 TEXT, hr2 TEXT, min2 TEXT);
CREATE TABLE lal_kitab (age INTEGER, h1 TEXT, h2 TEXT, h3 TEXT, h4 TEXT, h5 TEXT, h6 TEXT, h7 TEXT, h8 TEXT, h9 TEXT,
  h10 TEXT, h11 TEXT, h12 TEXT);
CREATE TABLE karan_dets (sno INTEGER, karan TEXT);
INSERT INTO language VALUES ('English');
