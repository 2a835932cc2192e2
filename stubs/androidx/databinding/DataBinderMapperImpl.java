// Stand-in for the androidx.databinding.DataBinderMapperImpl that the databinding compiler generates into the app
// (no databinding compiler runs here): merges the mappers of the SDK modules that have data-binding layouts.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("nl.garnolin.mcdpg.amalia.common.view");
        addMapper("nl.garnolin.mcdpg.amalia.podcast.ui");
        addMapper("nl.garnolin.mcdpg.amalia.video.overlay");
        addMapper("nl.garnolin.mcdpg.amalia.audio.playback");
        addMapper("nl.garnolin.mcdpg.amalia.assets");
    }
}
