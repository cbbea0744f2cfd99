/*
 * Holds the status codes that screens receive from the ticketing and loyalty services, numbered
 * from OK as 0 up to 8. It also nests callback interfaces, which let screens receive results for
 * ticketing, loyalty, ticket prices, concessions and booking cancellation. Each callback method
 * takes the response object of the step it reports.
 */
package com.ia.cinepolis.android.smartphone.servicios.vista;

import com.ia.cinepolis.android.smartphone.vo.vista.dataservice.GetTicketTypeListResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.GetMemberTransactionListResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.loyalty.ValidateMemberResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.AddTicketsResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.CompleteOrderResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.ConcessionsResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.GetSessionSeatDataResponse;
import com.ia.cinepolis.android.smartphone.vo.vista.ticketing.SetSelectedSeatsResponse;

public class RespuestasVista {
	//Respuestas de Codigos de estatus
		public static final int OK = 0;
		/**
		 * Codes run consecutively from 1 to 8, and LogInTask posts them as the Handler message
		 * what after making them non-negative.
		 */
		public static final int USUARIO_LOYALTY_NO_VIGENTE = 1;
		public static final int USUARIO_LOYALTY_NO_EXISTE = 2;
		public static final int SERVICIO_NO_RESPONDE = 3;
		public static final int ERROR_INESPERADO = 4;
		public static final int TARJETA_DECLINADA = 5;
		public static final int RESERVACION_NO_PERMITIDA = 6;
		public static final int ERROR_SISTEMA_PAGO = 7;
		public static final int ASIENTOS_RESERVADOS = 8;
		
		/**
		 * A ticketing implementer gets one callback each for the seat map, the seat reservation,
		 * order creation, order completion and external payment authorization.
		 */
		public interface TicketingService{
			public void alObtenerMapaAsientos(GetSessionSeatDataResponse respuesta);
			public void alReservarAsientos(SetSelectedSeatsResponse respuesta);
			public void alGenerarOrden(AddTicketsResponse respuesta);
			public void alCompletarOrden(CompleteOrderResponse respuesta);
			public void alAutorizarPagoExterno(String mContext);
		}
		
		public interface LoyaltyService{
			public void AlValidarClubCinepolis(ValidateMemberResponse respuesta);
			public void AlObtenerTransaccionesClubCinepolis(GetMemberTransactionListResponse respuesta);
			public void onBackPressed();
		}
		
		public interface DataService{
			public void AlObtenerPrecioBoletos(GetTicketTypeListResponse respuesta);
		}
		
		/**
		 * ComisionBack and Comision both deliver a ConcessionsResponse and differ only by their
		 * method name.
		 */
		public interface ComisionBack{
			public void terminarcionBack(ConcessionsResponse result);
		}
		
		public interface Comision{
			public void terminarcionAdelante(ConcessionsResponse result);
		}
		
		/**
		 * The cancellation result arrives as an int rather than as a response object.
		 */
		public interface BookingService {
			public void onCancelBooking(int response);
		}
}
