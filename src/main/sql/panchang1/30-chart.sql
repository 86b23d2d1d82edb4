-- chart screen: font sizes by chart height (the buckets of fontsizes.CheckFontSize), ascendant texts, Lal Kitab varsh phal
INSERT INTO fontdb VALUES (12,10,0,399),(16,12,400,799),(20,16,800,999),(24,18,1000,1099),(30,22,1100,2500);
INSERT INTO ascendant VALUES
(1,'Aries ascendant (ruled by Mars): energetic, courageous and quick to act; a born leader, frank and independent, but impatient and short-tempered. Lean, active body; prone to headaches and fevers.'),
(2,'Taurus ascendant (ruled by Venus): patient, steady and reliable; fond of comfort, beauty, music and good food; careful with money and stubborn once decided. Strong neck and build.'),
(3,'Gemini ascendant (ruled by Mercury): quick-witted, talkative and curious; learns fast, loves travel, reading and trade; versatile but restless and changeable. Slim, tall and youthful.'),
(4,'Cancer ascendant (ruled by the Moon): sensitive, caring and attached to home, mother and family; imaginative with a good memory; moody and easily hurt. Round face, delicate chest and stomach.'),
(5,'Leo ascendant (ruled by the Sun): dignified, generous and proud; loves authority and respect; loyal and large-hearted but domineering. Broad shoulders, commanding presence; guard the heart.'),
(6,'Virgo ascendant (ruled by Mercury): practical, analytical and methodical; good at accounts, writing and service; modest and neat but over-critical and a worrier. Youthful looks; sensitive digestion.'),
(7,'Libra ascendant (ruled by Venus): charming, fair-minded and diplomatic; loves art, beauty and partnership; sociable but indecisive. Well-proportioned, attractive body; guard the kidneys.'),
(8,'Scorpio ascendant (ruled by Mars): intense, determined and secretive; strong will and deep feelings; interested in research and the occult; can be jealous and revengeful. Sturdy build, piercing eyes.'),
(9,'Sagittarius ascendant (ruled by Jupiter): honest, optimistic and religious; loves freedom, travel, learning and philosophy; generous but blunt and careless. Tall, well-built; guard the hips and thighs.'),
(10,'Capricorn ascendant (ruled by Saturn): ambitious, disciplined and hard-working; cautious, practical and patient; rises slowly but surely; can be reserved and pessimistic. Thin body, strong bones; guard the knees.'),
(11,'Aquarius ascendant (ruled by Saturn): humane, thoughtful and independent; original ideas, interest in science and social causes; loyal friend but detached and stubborn. Tall, good-looking; guard the circulation.'),
(12,'Pisces ascendant (ruled by Jupiter): kind, gentle and compassionate; imaginative, spiritual and artistic; easily influenced and given to daydreaming. Soft features, short stature; guard the feet.');
INSERT INTO lal_kitab VALUES
(1,'1','9','10','3','5','2','11','7','6','12','4','8'),(2,'4','1','12','9','3','7','5','6','2','8','10','11'),
(3,'9','4','1','2','8','3','10','5','7','11','12','6'),(4,'3','8','4','1','10','9','6','11','5','7','2','12'),
(5,'11','3','8','4','1','5','9','2','12','6','7','10'),(6,'5','12','3','8','4','11','2','9','1','10','6','7'),
(7,'7','6','9','5','12','4','1','10','11','2','8','3'),(8,'2','7','6','12','9','10','3','1','8','5','11','4'),
(9,'12','2','7','6','11','1','8','4','10','3','5','9'),(10,'10','11','2','7','6','12','4','8','3','1','9','5'),
(11,'8','5','11','10','7','6','12','3','9','4','1','2'),(12,'6','10','5','11','2','8','7','12','4','9','3','1');
