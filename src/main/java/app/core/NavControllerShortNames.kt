package app.core

import androidx.navigation.NavController

/** NavController.popBackStack() under the shortened name some screens call it by. */
fun NavController.p(): Boolean = popBackStack()
