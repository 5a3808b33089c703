package app.core

import cz.obvano.domain.model.Avatar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The avatar picker: the avatars offered (avatarsState, from the screen's arguments) and the one
 * picked; avatars marks the picked one as selected.
 */
class PickAvatarViewModel : ViewModelBase() {
    val avatarsState = MutableStateFlow<List<Avatar>>(emptyList())
    private val selected = MutableStateFlow<Avatar?>(null)

    val selectedAvatar: Avatar?
        get() = selected.value

    val avatars: Flow<List<Avatar>> = combine(avatarsState, selected) { list, picked ->
        list.map { it.copy(selected = picked != null && it.id == picked.id) }
    }

    fun selectAvatar(avatar: Avatar) {
        selected.value = avatar
    }
}
