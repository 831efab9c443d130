package backend

import api.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import retrofit2.Invocation

/**
 * Test side only: names the Retrofit method that made each request in the header [METHOD_HEADER]
 * ("ApiService.joinRoom"), so that the backend stand-in can answer requests whose paths and bodies
 * are alike. The app's own headers are added as before.
 */
@Implements(HeaderInterceptor::class)
class ShadowHeaderInterceptor {

    @RealObject
    private lateinit var real: HeaderInterceptor

    @Implementation
    fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method()
        val named = if (method == null) chain else object : Interceptor.Chain by chain {
            override fun request() = request.newBuilder()
                .header(METHOD_HEADER, "${method.declaringClass.simpleName}.${method.name}").build()
        }
        return reflector(HeaderInterceptorReflector::class.java, real).intercept(named)
    }

    @ForType(HeaderInterceptor::class)
    interface HeaderInterceptorReflector {
        @Direct
        fun intercept(chain: Interceptor.Chain): Response
    }

    companion object {
        const val METHOD_HEADER = "X-Test-Api-Method"
    }
}
