/*
 * Singleton holding a Long point balance and an Int credit balance, each zero until its setter
 * replaces it.
 */
package wallet

class BalanceManager private constructor() {

    private var pointBalance: Long = 0
    private var creditBalance: Int = 0

    fun setPointBalance(balance: Long) {
        pointBalance = balance
    }

    fun setCreditBalance(balance: Int) {
        creditBalance = balance
    }

    companion object {
        private val instance = BalanceManager()

        @JvmStatic
        fun getInstance(): BalanceManager = instance
    }
}
