JPG.png
size: 2048,2048
format: RGBA8888
filter: Linear,Linear
repeat: none
GS-OVER-0
  bounds: 800,960,500,300
GS_Lose
  bounds: 1600,202,400,200
GS_Win
  bounds: 1600,0,400,200
Place-0-0
  bounds: 0,0,800,480
Place-1-0
  bounds: 800,0,800,480
Place-2-0
  bounds: 0,480,800,480
Place-3-0
  bounds: 800,480,800,480
Place-4-0
  bounds: 0,960,800,480
