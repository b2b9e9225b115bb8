/*
 * Runs one of three suspendable jobs, chosen by the resultType given at construction; the scope
 * argument is never read. Case 0 reads account rows from a content provider into AccountItem
 * objects, case 1 increments a native counter and returns its value, case 2 returns the input
 * unchanged, and any other value gives Unit.
 */
package unnamed

class CoroutineTask3(val input: Any, val resultType: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        return when (resultType) {
            0 -> {
                    input as MainNavigationHolder

                    val accounts = mutableListOf<AccountItem>()
                    // Rows come sorted by account_name; a null cursor leaves the list empty, and
                    // use closes the cursor even if reading throws. Column 3 is never read.
                    input.context.contentResolver.query(MainNavigationHolder.uri, MainNavigationHolder.projection, null, null, "account_name")?.use { cursor ->
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(0)
                            val accountName = cursor.getString(1)
                            val accountGuid = cursor.getString(2)
                            val displayName = cursor.getString(4)
                            val accountAddress = cursor.getString(5)
                            val unreadCount = cursor.getInt(6)
                            val isSelected = cursor.getInt(7) == 1
                            val isHwAccount = cursor.getInt(8) == 1
                            val syncIconState = cursor.getInt(9) == 1
                            // Only an exact, case-sensitive match on "LOCAL" marks the account as
                            // local.
                            val isLocalAccount = accountGuid == "LOCAL"
                            accounts.add(AccountItem(id, accountName, accountGuid, displayName, accountAddress, unreadCount, isSelected, isHwAccount, syncIconState, isLocalAccount))
                        }
                    }
                    accounts // Kembalikan data yang sudah diambil
            }
            1 ->  {
                val counter = (input as sb3).i.value as vq4
                // Returns whatever the native call yields for the counter's a field, so the result
                // type depends on that call.
                vq4.b.nativeIncrementAndGetCounterValue(counter.a)
            }
            2 -> input
            else -> Unit
        }
    }
}
