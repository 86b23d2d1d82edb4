-- chaughadia: 8 day then 8 night periods, columns Sunday..Saturday
INSERT INTO chaughadia VALUES ('Udveg','Amrit','Rog','Labh','Shubh','Chal','Kaal');
INSERT INTO chaughadia VALUES ('Chal','Kaal','Udveg','Amrit','Rog','Labh','Shubh');
INSERT INTO chaughadia VALUES ('Labh','Shubh','Chal','Kaal','Udveg','Amrit','Rog');
INSERT INTO chaughadia VALUES ('Amrit','Rog','Labh','Shubh','Chal','Kaal','Udveg');
INSERT INTO chaughadia VALUES ('Kaal','Udveg','Amrit','Rog','Labh','Shubh','Chal');
INSERT INTO chaughadia VALUES ('Shubh','Chal','Kaal','Udveg','Amrit','Rog','Labh');
INSERT INTO chaughadia VALUES ('Rog','Labh','Shubh','Chal','Kaal','Udveg','Amrit');
INSERT INTO chaughadia VALUES ('Udveg','Amrit','Rog','Labh','Shubh','Chal','Kaal');
INSERT INTO chaughadia VALUES ('Shubh','Chal','Kaal','Udveg','Amrit','Rog','Labh');
INSERT INTO chaughadia VALUES ('Amrit','Rog','Labh','Shubh','Chal','Kaal','Udveg');
INSERT INTO chaughadia VALUES ('Chal','Kaal','Udveg','Amrit','Rog','Labh','Shubh');
INSERT INTO chaughadia VALUES ('Rog','Labh','Shubh','Chal','Kaal','Udveg','Amrit');
INSERT INTO chaughadia VALUES ('Kaal','Udveg','Amrit','Rog','Labh','Shubh','Chal');
INSERT INTO chaughadia VALUES ('Labh','Shubh','Chal','Kaal','Udveg','Amrit','Rog');
INSERT INTO chaughadia VALUES ('Udveg','Amrit','Rog','Labh','Shubh','Chal','Kaal');
INSERT INTO chaughadia VALUES ('Shubh','Chal','Kaal','Udveg','Amrit','Rog','Labh');
-- panchak 2014: Moon (sidereal, the app's ayanamsa) in Aquarius and Pisces, IST; dates d-m-yy
INSERT INTO panchak VALUES ('4-1-14','8-1-14','12','48','20','45');
INSERT INTO panchak VALUES ('31-1-14','5-2-14','23','48','04','27');
INSERT INTO panchak VALUES ('28-2-14','4-3-14','10','52','14','12');
INSERT INTO panchak VALUES ('27-3-14','1-4-14','19','53','00','26');
INSERT INTO panchak VALUES ('24-4-14','28-4-14','02','22','09','22');
INSERT INTO panchak VALUES ('21-5-14','25-5-14','07','44','16','14');
INSERT INTO panchak VALUES ('17-6-14','21-6-14','14','06','21','43');
INSERT INTO panchak VALUES ('14-7-14','19-7-14','22','40','03','31');
INSERT INTO panchak VALUES ('11-8-14','15-8-14','09','05','11','05');
INSERT INTO panchak VALUES ('7-9-14','11-9-14','19','53','20','42');
INSERT INTO panchak VALUES ('5-10-14','9-10-14','05','13','07','15');
INSERT INTO panchak VALUES ('1-11-14','5-11-14','12','07','16','56');
INSERT INTO panchak VALUES ('28-11-14','3-12-14','17','30','00','22');
INSERT INTO panchak VALUES ('25-12-14','30-12-14','23','48','05','55');
-- panchang rows for Delhi, as myfront.CalcPanchang() finds them (read by DatabaseHelper.calculate_panchang1)
INSERT INTO panchang VALUES
('9-Dec-26','Wednesday','','Pausha','Hemant','','07-01-00','17-23-00','','Shukla','Pratipada','32-45-00','Jyestha','21-02-00','Dhrati','08-40-00','Kinstughna','19-32-00','Sagittarius','21-02-00','Dakshinayan','2083','1948'),
('10-Dec-26','Thursday','','Pausha','Hemant','','07-01-00','17-23-00','','Shukla','Pratipada','08-46-00','Moola','23-59-00','Shool','09-25-00','Bava','08-46-00','Capricorn','57-44-00','Dakshinayan','2083','1948'),
('11-Dec-26','Friday','','Pausha','Hemant','','07-02-00','17-23-00','','Shukla','Dwitiya','11-23-00','Purvasadha','27-04-00','Gand','10-18-00','Kaulava','11-22-00','Capricorn','33-51-00','Dakshinayan','2083','1948'),
('24-Dec-26','Thursday','','Pausha','Hemant','','07-09-00','17-28-00','','Krishna','Pratipada','27-07-00','Ardra','25-47-00','Shukla','12-51-00','Balava','17-17-00','Cancer','41-29-00','Dakshinayan','2083','1948'),
('25-Dec-26','Friday','','Pausha','Hemant','','07-10-00','17-29-00','','Krishna','Dwitiya','23-28-00','Punarvasu','22-52-00','Brahma','08-29-00','Taitila','13-09-00','Cancer','17-36-00','Dakshinayan','2083','1948'),
('28-Dec-26','Monday','','Pausha','Hemant','','07-11-00','17-31-00','','Krishna','Panchami','15-04-00','Magha','16-38-00','Priti','18-00-00','Taitila','15-03-00','Virgo','45-12-00','Dakshinayan','2083','1948'),
('29-Dec-26','Tuesday','','Pausha','Hemant','','07-11-00','17-31-00','','Krishna','Sashthi','13-30-00','P Phalguni','15-48-00','Ayusman','15-36-00','Vanij','13-30-00','Virgo','21-43-00','Dakshinayan','2083','1948'),
('1-Nov-14','Saturday','','Kartika','Sharad','','06-31-00','17-35-00','','Shukla','Navami','16-59-00','Dhanishtha','23-19-00','Gand','09-58-00','Kaulava','16-59-00','Aquarius','12-07-00','Dakshinayan','2071','1936'),
('2-Nov-14','Sunday','','Kartika','Sharad','','06-32-00','17-35-00','','Shukla','Dashami','14-39-00','Satabhisha','21-41-00','Vradhi','06-55-00','Gara','14-39-00','Pisces','38-27-00','Dakshinayan','2071','1936'),
('3-Nov-14','Monday','','Kartika','Sharad','','06-33-00','17-34-00','','Shukla','Ekadashi','12-16-00','P Bhadrapad','20-02-00','Vyaghat','24-41-00','Vishti','12-16-00','Pisces','14-27-00','Dakshinayan','2071','1936');
