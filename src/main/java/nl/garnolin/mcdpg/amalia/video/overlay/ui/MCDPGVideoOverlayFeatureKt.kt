package nl.garnolin.mcdpg.amalia.video.overlay.ui
