/*
 * Typed get and put pairs over one private SharedPreferences file. Any call before init throws,
 * because the lateinit field is still unset. The apply() writes are seen at once in memory and
 * saved to disk later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's one SharedPreferences file, opened by App. */
object SpUtils {

    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("greathit", Context.MODE_PRIVATE)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return sp.getBoolean(key, default)
    }

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, default: Int): Int {
        return sp.getInt(key, default)
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }
}
