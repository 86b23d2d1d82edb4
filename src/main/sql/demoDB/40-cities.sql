-- cities for the panchang tests (ids 900+; the main atlas is 20-atlas.sql)
INSERT OR IGNORE INTO city_master VALUES (900,'Port Blair','11','37','1','92','44','1','Ind.','','');
