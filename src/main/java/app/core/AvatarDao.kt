package app.core

/** The database's avatarDao: the generated PrimaDatabase_Impl hands out the downloads DAO under it. */
typealias AvatarDao = DownloadedMediaDao
