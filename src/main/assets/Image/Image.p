Image.png
size: 2048,1024
format: RGBA8888
filter: Linear,Linear
repeat: none
Alert-0
  bounds: 906,2,400,200
Alert-1
  bounds: 1308,2,400,200
Alert-2
  bounds: 2,324,400,200
Ball-0-0
  bounds: 1102,666,12,12
Ball-0-1
  bounds: 1128,666,14,6
Btn-N-0
  bounds: 758,608,120,50
Btn-O-0
  bounds: 880,608,120,50
Btn-Y-0
  bounds: 636,608,120,50
Button-4-0
  bounds: 1002,608,120,50
DS-Tap
  bounds: 644,526,300,60
GS-Btn-0-0
  bounds: 722,666,90,40
GS-Btn-0-1
  bounds: 814,666,90,40
GS-Btn-1-0
  bounds: 346,666,130,40
GS-Btn-1-1
  bounds: 478,666,130,40
GS-Btn-2-0
  bounds: 906,666,80,40
GS-Btn-3-0
  bounds: 988,666,80,40
GS-Btn-4-0
  bounds: 610,666,110,40
GS-OVER-1
  bounds: 888,324,300,80
GS-Pause
  bounds: 2,2,500,320
MS-BL0
  bounds: 1124,608,170,46
MS-BL1
  bounds: 1296,608,170,46
MS-BL2
  bounds: 1468,608,170,46
MS-BL3
  bounds: 1640,608,170,46
MS-BL4
  bounds: 1812,608,170,46
MS-BL5
  bounds: 2,666,170,46
MS-BL6
  bounds: 174,666,170,46
Net-0-0
  bounds: 244,608,390,50
Net-1-0
  bounds: 244,608,390,50
Net-2-0
  bounds: 244,608,390,50
Net-3-0
  bounds: 244,608,390,50
Net-4-0
  bounds: 244,608,390,50
PAS-0-0
  bounds: 1232,324,40,80
PAS-0-1
  bounds: 1232,324,40,80
PAS-0-2
  bounds: 1232,324,40,80
PAHL-0-0
  bounds: 1232,324,40,80
PAHL-0-1
  bounds: 1232,324,40,80
PAHR-0-0
  bounds: 1232,324,40,80
PAHR-0-1
  bounds: 1232,324,40,80
PAJL-0-0
  bounds: 1232,324,40,80
PAJL-0-1
  bounds: 1232,324,40,80
PAJL-0-2
  bounds: 1232,324,40,80
PAJR-0-0
  bounds: 1232,324,40,80
PAJR-0-1
  bounds: 1232,324,40,80
PAJR-0-2
  bounds: 1232,324,40,80
PAS-1-0
  bounds: 1316,324,40,80
PAS-1-1
  bounds: 1316,324,40,80
PAS-1-2
  bounds: 1316,324,40,80
PAHL-1-0
  bounds: 1316,324,40,80
PAHL-1-1
  bounds: 1316,324,40,80
PAHR-1-0
  bounds: 1316,324,40,80
PAHR-1-1
  bounds: 1316,324,40,80
PAJL-1-0
  bounds: 1316,324,40,80
PAJL-1-1
  bounds: 1316,324,40,80
PAJL-1-2
  bounds: 1316,324,40,80
PAJR-1-0
  bounds: 1316,324,40,80
PAJR-1-1
  bounds: 1316,324,40,80
PAJR-1-2
  bounds: 1316,324,40,80
PAS-2-0
  bounds: 1400,324,40,80
PAS-2-1
  bounds: 1400,324,40,80
PAS-2-2
  bounds: 1400,324,40,80
PAHL-2-0
  bounds: 1400,324,40,80
PAHL-2-1
  bounds: 1400,324,40,80
PAHR-2-0
  bounds: 1400,324,40,80
PAHR-2-1
  bounds: 1400,324,40,80
PAJL-2-0
  bounds: 1400,324,40,80
PAJL-2-1
  bounds: 1400,324,40,80
PAJL-2-2
  bounds: 1400,324,40,80
PAJR-2-0
  bounds: 1400,324,40,80
PAJR-2-1
  bounds: 1400,324,40,80
PAJR-2-2
  bounds: 1400,324,40,80
PAS-3-0
  bounds: 1484,324,40,80
PAS-3-1
  bounds: 1484,324,40,80
PAS-3-2
  bounds: 1484,324,40,80
PAHL-3-0
  bounds: 1484,324,40,80
PAHL-3-1
  bounds: 1484,324,40,80
PAHR-3-0
  bounds: 1484,324,40,80
PAHR-3-1
  bounds: 1484,324,40,80
PAJL-3-0
  bounds: 1484,324,40,80
PAJL-3-1
  bounds: 1484,324,40,80
PAJL-3-2
  bounds: 1484,324,40,80
PAJR-3-0
  bounds: 1484,324,40,80
PAJR-3-1
  bounds: 1484,324,40,80
PAJR-3-2
  bounds: 1484,324,40,80
PAS-4-0
  bounds: 1568,324,40,80
PAS-4-1
  bounds: 1568,324,40,80
PAS-4-2
  bounds: 1568,324,40,80
PAHL-4-0
  bounds: 1568,324,40,80
PAHL-4-1
  bounds: 1568,324,40,80
PAHR-4-0
  bounds: 1568,324,40,80
PAHR-4-1
  bounds: 1568,324,40,80
PAJL-4-0
  bounds: 1568,324,40,80
PAJL-4-1
  bounds: 1568,324,40,80
PAJL-4-2
  bounds: 1568,324,40,80
PAJR-4-0
  bounds: 1568,324,40,80
PAJR-4-1
  bounds: 1568,324,40,80
PAJR-4-2
  bounds: 1568,324,40,80
PAST-0-0
  bounds: 1190,324,40,80
PAM-0-0
  bounds: 1190,324,40,80
PAM-0-1
  bounds: 1190,324,40,80
PAM-0-2
  bounds: 1190,324,40,80
PAM-0-3
  bounds: 1190,324,40,80
PAML-0-0
  bounds: 1190,324,40,80
PAML-0-1
  bounds: 1190,324,40,80
PAML-0-2
  bounds: 1190,324,40,80
PAML-0-3
  bounds: 1190,324,40,80
PAMR-0-0
  bounds: 1190,324,40,80
PAMR-0-1
  bounds: 1190,324,40,80
PAMR-0-2
  bounds: 1190,324,40,80
PAMR-0-3
  bounds: 1190,324,40,80
PAST-1-0
  bounds: 1274,324,40,80
PAM-1-0
  bounds: 1274,324,40,80
PAM-1-1
  bounds: 1274,324,40,80
PAM-1-2
  bounds: 1274,324,40,80
PAM-1-3
  bounds: 1274,324,40,80
PAML-1-0
  bounds: 1274,324,40,80
PAML-1-1
  bounds: 1274,324,40,80
PAML-1-2
  bounds: 1274,324,40,80
PAML-1-3
  bounds: 1274,324,40,80
PAMR-1-0
  bounds: 1274,324,40,80
PAMR-1-1
  bounds: 1274,324,40,80
PAMR-1-2
  bounds: 1274,324,40,80
PAMR-1-3
  bounds: 1274,324,40,80
PAST-2-0
  bounds: 1358,324,40,80
PAM-2-0
  bounds: 1358,324,40,80
PAM-2-1
  bounds: 1358,324,40,80
PAM-2-2
  bounds: 1358,324,40,80
PAM-2-3
  bounds: 1358,324,40,80
PAML-2-0
  bounds: 1358,324,40,80
PAML-2-1
  bounds: 1358,324,40,80
PAML-2-2
  bounds: 1358,324,40,80
PAML-2-3
  bounds: 1358,324,40,80
PAMR-2-0
  bounds: 1358,324,40,80
PAMR-2-1
  bounds: 1358,324,40,80
PAMR-2-2
  bounds: 1358,324,40,80
PAMR-2-3
  bounds: 1358,324,40,80
PAST-3-0
  bounds: 1442,324,40,80
PAM-3-0
  bounds: 1442,324,40,80
PAM-3-1
  bounds: 1442,324,40,80
PAM-3-2
  bounds: 1442,324,40,80
PAM-3-3
  bounds: 1442,324,40,80
PAML-3-0
  bounds: 1442,324,40,80
PAML-3-1
  bounds: 1442,324,40,80
PAML-3-2
  bounds: 1442,324,40,80
PAML-3-3
  bounds: 1442,324,40,80
PAMR-3-0
  bounds: 1442,324,40,80
PAMR-3-1
  bounds: 1442,324,40,80
PAMR-3-2
  bounds: 1442,324,40,80
PAMR-3-3
  bounds: 1442,324,40,80
PAST-4-0
  bounds: 1526,324,40,80
PAM-4-0
  bounds: 1526,324,40,80
PAM-4-1
  bounds: 1526,324,40,80
PAM-4-2
  bounds: 1526,324,40,80
PAM-4-3
  bounds: 1526,324,40,80
PAML-4-0
  bounds: 1526,324,40,80
PAML-4-1
  bounds: 1526,324,40,80
PAML-4-2
  bounds: 1526,324,40,80
PAML-4-3
  bounds: 1526,324,40,80
PAMR-4-0
  bounds: 1526,324,40,80
PAMR-4-1
  bounds: 1526,324,40,80
PAMR-4-2
  bounds: 1526,324,40,80
PAMR-4-3
  bounds: 1526,324,40,80
PPF-0-0
  bounds: 1736,324,40,80
PPF-0-1
  bounds: 1736,324,40,80
PPF-0-2
  bounds: 1736,324,40,80
PPF-0-3
  bounds: 1736,324,40,80
PPF-1-0
  bounds: 1904,324,40,80
PPF-1-1
  bounds: 1904,324,40,80
PPF-1-2
  bounds: 1904,324,40,80
PPF-1-3
  bounds: 1904,324,40,80
PPF-2-0
  bounds: 44,526,40,80
PPF-2-1
  bounds: 44,526,40,80
PPF-2-2
  bounds: 44,526,40,80
PPF-2-3
  bounds: 44,526,40,80
PPF-3-0
  bounds: 212,526,40,80
PPF-3-1
  bounds: 212,526,40,80
PPF-3-2
  bounds: 212,526,40,80
PPF-3-3
  bounds: 212,526,40,80
PPF-4-0
  bounds: 380,526,40,80
PPF-4-1
  bounds: 380,526,40,80
PPF-4-2
  bounds: 380,526,40,80
PPF-4-3
  bounds: 380,526,40,80
PPS-0-0
  bounds: 1652,324,40,80
PPS-0-1
  bounds: 1652,324,40,80
PPS-0-2
  bounds: 1652,324,40,80
PPHL-0-0
  bounds: 1652,324,40,80
PPHL-0-1
  bounds: 1652,324,40,80
PPHR-0-0
  bounds: 1652,324,40,80
PPHR-0-1
  bounds: 1652,324,40,80
PPJL-0-0
  bounds: 1652,324,40,80
PPJL-0-1
  bounds: 1652,324,40,80
PPJL-0-2
  bounds: 1652,324,40,80
PPJR-0-0
  bounds: 1652,324,40,80
PPJR-0-1
  bounds: 1652,324,40,80
PPJR-0-2
  bounds: 1652,324,40,80
PPS-1-0
  bounds: 1820,324,40,80
PPS-1-1
  bounds: 1820,324,40,80
PPS-1-2
  bounds: 1820,324,40,80
PPHL-1-0
  bounds: 1820,324,40,80
PPHL-1-1
  bounds: 1820,324,40,80
PPHR-1-0
  bounds: 1820,324,40,80
PPHR-1-1
  bounds: 1820,324,40,80
PPJL-1-0
  bounds: 1820,324,40,80
PPJL-1-1
  bounds: 1820,324,40,80
PPJL-1-2
  bounds: 1820,324,40,80
PPJR-1-0
  bounds: 1820,324,40,80
PPJR-1-1
  bounds: 1820,324,40,80
PPJR-1-2
  bounds: 1820,324,40,80
PPS-2-0
  bounds: 1988,324,40,80
PPS-2-1
  bounds: 1988,324,40,80
PPS-2-2
  bounds: 1988,324,40,80
PPHL-2-0
  bounds: 1988,324,40,80
PPHL-2-1
  bounds: 1988,324,40,80
PPHR-2-0
  bounds: 1988,324,40,80
PPHR-2-1
  bounds: 1988,324,40,80
PPJL-2-0
  bounds: 1988,324,40,80
PPJL-2-1
  bounds: 1988,324,40,80
PPJL-2-2
  bounds: 1988,324,40,80
PPJR-2-0
  bounds: 1988,324,40,80
PPJR-2-1
  bounds: 1988,324,40,80
PPJR-2-2
  bounds: 1988,324,40,80
PPS-3-0
  bounds: 128,526,40,80
PPS-3-1
  bounds: 128,526,40,80
PPS-3-2
  bounds: 128,526,40,80
PPHL-3-0
  bounds: 128,526,40,80
PPHL-3-1
  bounds: 128,526,40,80
PPHR-3-0
  bounds: 128,526,40,80
PPHR-3-1
  bounds: 128,526,40,80
PPJL-3-0
  bounds: 128,526,40,80
PPJL-3-1
  bounds: 128,526,40,80
PPJL-3-2
  bounds: 128,526,40,80
PPJR-3-0
  bounds: 128,526,40,80
PPJR-3-1
  bounds: 128,526,40,80
PPJR-3-2
  bounds: 128,526,40,80
PPS-4-0
  bounds: 296,526,40,80
PPS-4-1
  bounds: 296,526,40,80
PPS-4-2
  bounds: 296,526,40,80
PPHL-4-0
  bounds: 296,526,40,80
PPHL-4-1
  bounds: 296,526,40,80
PPHR-4-0
  bounds: 296,526,40,80
PPHR-4-1
  bounds: 296,526,40,80
PPJL-4-0
  bounds: 296,526,40,80
PPJL-4-1
  bounds: 296,526,40,80
PPJL-4-2
  bounds: 296,526,40,80
PPJR-4-0
  bounds: 296,526,40,80
PPJR-4-1
  bounds: 296,526,40,80
PPJR-4-2
  bounds: 296,526,40,80
PPST-0-0
  bounds: 1610,324,40,80
PPM-0-0
  bounds: 1610,324,40,80
PPM-0-1
  bounds: 1610,324,40,80
PPM-0-2
  bounds: 1610,324,40,80
PPM-0-3
  bounds: 1610,324,40,80
PPML-0-0
  bounds: 1610,324,40,80
PPML-0-1
  bounds: 1610,324,40,80
PPML-0-2
  bounds: 1610,324,40,80
PPML-0-3
  bounds: 1610,324,40,80
PPMR-0-0
  bounds: 1610,324,40,80
PPMR-0-1
  bounds: 1610,324,40,80
PPMR-0-2
  bounds: 1610,324,40,80
PPMR-0-3
  bounds: 1610,324,40,80
PPST-1-0
  bounds: 1778,324,40,80
PPM-1-0
  bounds: 1778,324,40,80
PPM-1-1
  bounds: 1778,324,40,80
PPM-1-2
  bounds: 1778,324,40,80
PPM-1-3
  bounds: 1778,324,40,80
PPML-1-0
  bounds: 1778,324,40,80
PPML-1-1
  bounds: 1778,324,40,80
PPML-1-2
  bounds: 1778,324,40,80
PPML-1-3
  bounds: 1778,324,40,80
PPMR-1-0
  bounds: 1778,324,40,80
PPMR-1-1
  bounds: 1778,324,40,80
PPMR-1-2
  bounds: 1778,324,40,80
PPMR-1-3
  bounds: 1778,324,40,80
PPST-2-0
  bounds: 1946,324,40,80
PPM-2-0
  bounds: 1946,324,40,80
PPM-2-1
  bounds: 1946,324,40,80
PPM-2-2
  bounds: 1946,324,40,80
PPM-2-3
  bounds: 1946,324,40,80
PPML-2-0
  bounds: 1946,324,40,80
PPML-2-1
  bounds: 1946,324,40,80
PPML-2-2
  bounds: 1946,324,40,80
PPML-2-3
  bounds: 1946,324,40,80
PPMR-2-0
  bounds: 1946,324,40,80
PPMR-2-1
  bounds: 1946,324,40,80
PPMR-2-2
  bounds: 1946,324,40,80
PPMR-2-3
  bounds: 1946,324,40,80
PPST-3-0
  bounds: 86,526,40,80
PPM-3-0
  bounds: 86,526,40,80
PPM-3-1
  bounds: 86,526,40,80
PPM-3-2
  bounds: 86,526,40,80
PPM-3-3
  bounds: 86,526,40,80
PPML-3-0
  bounds: 86,526,40,80
PPML-3-1
  bounds: 86,526,40,80
PPML-3-2
  bounds: 86,526,40,80
PPML-3-3
  bounds: 86,526,40,80
PPMR-3-0
  bounds: 86,526,40,80
PPMR-3-1
  bounds: 86,526,40,80
PPMR-3-2
  bounds: 86,526,40,80
PPMR-3-3
  bounds: 86,526,40,80
PPST-4-0
  bounds: 254,526,40,80
PPM-4-0
  bounds: 254,526,40,80
PPM-4-1
  bounds: 254,526,40,80
PPM-4-2
  bounds: 254,526,40,80
PPM-4-3
  bounds: 254,526,40,80
PPML-4-0
  bounds: 254,526,40,80
PPML-4-1
  bounds: 254,526,40,80
PPML-4-2
  bounds: 254,526,40,80
PPML-4-3
  bounds: 254,526,40,80
PPMR-4-0
  bounds: 254,526,40,80
PPMR-4-1
  bounds: 254,526,40,80
PPMR-4-2
  bounds: 254,526,40,80
PPMR-4-3
  bounds: 254,526,40,80
PPW-0-0
  bounds: 1694,324,40,80
PPW-0-1
  bounds: 1694,324,40,80
PPW-1-0
  bounds: 1862,324,40,80
PPW-1-1
  bounds: 1862,324,40,80
PPW-2-0
  bounds: 2,526,40,80
PPW-2-1
  bounds: 2,526,40,80
PPW-3-0
  bounds: 170,526,40,80
PPW-3-1
  bounds: 170,526,40,80
PPW-4-0
  bounds: 338,526,40,80
PPW-4-1
  bounds: 338,526,40,80
SC-BL
  bounds: 1178,526,60,60
SC-BR
  bounds: 1240,526,60,60
SC-Card-0
  bounds: 404,324,240,150
SC-Card-1
  bounds: 646,324,240,150
SC-Life-0
  bounds: 422,526,220,70
SC-Life-1
  bounds: 1070,666,30,30
ST-Btn0-0
  bounds: 1302,526,240,56
ST-Btn0-1
  bounds: 1544,526,240,56
ST-Btn1-0
  bounds: 1786,526,240,56
ST-Btn1-1
  bounds: 2,608,240,56
Scoreboard-0-0
  bounds: 946,526,230,60
Scoreboard-0-1
  bounds: 1116,666,10,10
Setting-0
  bounds: 504,2,400,280
